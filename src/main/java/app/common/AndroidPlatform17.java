/*
 * API 17 variant that counts processors through the Java runtime and reads the default WebView
 * user agent, falling back to the inherited lookup when that call throws anything.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

/**
 * Extends {@link AndroidPlatform16} with features available from API level
 * 17.
 */
@TargetApi(17)
public class AndroidPlatform17 extends AndroidPlatform16 {

	@Override
	public int getCpuCount() {
		return Runtime.getRuntime().availableProcessors();
	}

	@Override
	public String getUserAgent(Context context) {
		try {
			return WebSettings.getDefaultUserAgent(context);
		} catch (Throwable t) {
		}
		return super.getUserAgent(context);
	}

}
