/*
 * API 14 layer that builds dialog builders whose device-default theme depends on the brightness of
 * the current theme's text colour.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

@TargetApi(14)
public class ThemeAwarePlatform extends DisplaySupport {

	// true when the theme's text colour is dark
	private static boolean isDarkTheme(Context context) {
		final TypedValue value = new TypedValue();
		if (!context.getTheme().resolveAttribute(android.R.attr.textColor, value,
				true)) {
			// attribute could not be resolved
			return false;
		}

		float[] hsv = new float[3];
		Color.colorToHSV(value.data, hsv);
		// Brightness is the HSV value: black text gives 0 and returns true, white gives 1 and
		// returns false.
		return hsv[2] < 0.5f;
	}

	@Override
	public DialogConfig createDialogConfig(Context context) {
		DialogConfig config = new DialogConfig();
		// True picks the light device-default dialog theme, false the dark one; the config keeps
		// the builder's themed context.
		if (isDarkTheme(context)) {
			config.builder = new AlertDialog.Builder(context,
					AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			config.context = config.builder.getContext();
		} else {
			config.builder = new AlertDialog.Builder(context,
					AlertDialog.THEME_DEVICE_DEFAULT_DARK);
			config.context = config.builder.getContext();
		}
		return config;
	}

}
