/*
 * API 13 layer that measures the default display in pixels through Display.getSize.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

@TargetApi(13)
public class DisplaySupport extends ExtendedPlatformSupport {

	@SuppressWarnings("deprecation")
	@Override
	public Point getDisplaySize(Context ctx) {
		final WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);
		// Without a window manager or display the Point stays at 0,0, so callers get a zero size
		// rather than null.
		final Display display = wm == null ? null : wm.getDefaultDisplay();
		final Point size = new Point();
		if (display != null) {
			display.getSize(size);
		}
		return size;
	}

}
