package app.common;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Extends {@link ThemeAwarePlatform} with features available from API level 16.
 */
@TargetApi(16)
public class AndroidPlatform16 extends ThemeAwarePlatform {

	@Override
	public void setBackground(View v, Drawable dr) {
		v.setBackground(dr);
	}

}
