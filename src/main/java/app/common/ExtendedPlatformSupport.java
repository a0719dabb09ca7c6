/*
 * API 11 versions of clipboard copy, hardware layers and acceleration, and WebView pause and
 * resume, each delegating to the matching framework call.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

@TargetApi(11)
public class ExtendedPlatformSupport extends PlatformSupport {

	@Override
	public void copyText(Context context, String label, String text) {
		ClipboardManager clipboard = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The new plain-text clip replaces whatever the primary clip held.
		clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
	}

	@Override
	public void enableHardwareLayer(View view) {
		// LAYER_TYPE_HARDWARE draws the view through an off-screen hardware texture.
		view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void enableHardwareAcceleration(Activity activity) {
		// Passing the flag as both value and mask sets only that bit and leaves the other window
		// flags as they are.
		activity.getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
						WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}

	@Override
	public void pauseWebView(WebView webview) {
		webview.onPause();
	}

	@Override
	public void resumeWebView(WebView webview) {
		webview.onResume();
	}
}
