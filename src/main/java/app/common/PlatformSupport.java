/*
 * Base of a chain of per-API-level helpers: getInstance builds one subclass chosen from SDK_INT
 * and caches it, so callers get each level's overrides through the same methods. This base
 * supplies handler creation, cached instant-app detection, reflective user-agent lookup and
 * screen-state flags.
 */
package app.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Platform-specific helpers; {@link #getInstance()} picks the implementation
 * for the running API level.
 */
@TargetApi(10)
public class PlatformSupport {

	/**
	 * Pairs an AlertDialog.Builder with the context taken from that builder, which carries the
	 * dialog's theme.
	 */
	public static final class DialogConfig {
		public Context context;

		public AlertDialog.Builder builder;
	}

	public static StorageInfo instance;

	public PlatformSupport() {
		new AtomicInteger(1);
	}

	/**
	 * Synchronized so concurrent first calls create a single instance; for example SDK 27 fails
	 * the P check (28) and takes the O (26) branch, while SDK 19 is below KITKAT_WATCH (20) and
	 * reaches the last branch.
	 */
	public static synchronized PlatformSupport getInstance() {
		if (instance == null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				instance = new ApiLevel28();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				instance = new ApiLevel26();
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
				instance = new DisplayInfo();
			} else {
				instance = new StorageInfo();
			}
		}
		return instance;
	}

	@Deprecated
	public DialogConfig createDialogConfig(Context context) {
		throw null;
	}

	@SuppressWarnings("static-method")
	public int getCpuCount() {
		throw null;
	}

	@SuppressWarnings("static-method")
	public Point getDisplaySize(Context context) {
		throw null;
	}

	@SuppressWarnings("static-method")
	public Handler createHandler(Looper l) {
		return new Handler(l);
	}

	@SuppressWarnings("static-method")
	public int getVersionCode() {
		return PackageUtils.getVersionCode("com.android.vending");
	}

	@SuppressWarnings("static-method")
	public void copyText(Context context, String label, String text) {
		throw null;
	}

	public void enableHardwareAcceleration(Activity activity) {
		throw null;
	}

	public void enableHardwareLayer(View view) {
		throw null;
	}

	public void setBackground(View v, Drawable dr) {
		throw null;
	}

	public void pauseWebView(WebView webview) {
		throw null;
	}

	public void resumeWebView(WebView webview) {
		throw null;
	}

	public int availableStorageKb() {
		throw null;
	}

	public boolean isInstantAppFromPackageManager(Context context) {
		throw null;
	}

	public volatile static Boolean instantAppsCache;

	public boolean hasInstantAppsRuntime(Context context) {
		try {
			// The runtime is detected only by whether this class name loads through the app's
			// class loader.
			context.getClassLoader()
					.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Returns whether the app runs as an Instant App. The result is cached.
	 */
	public final boolean isInstantApp(Context context) {
		// The check and the write are not locked, so two first callers may both probe before one
		// result is kept.
		if (instantAppsCache == null) {
			instantAppsCache = hasInstantAppsRuntime(context);
		}
		return instantAppsCache.booleanValue();
	}

	public String getUserAgent(Context context) {
		// Try to read it using reflection...
		try {
			Constructor<WebSettings> webSettingsConstructor = WebSettings.class
					.getDeclaredConstructor(Context.class, WebView.class);
			// The finally resets accessibility on the Constructor object whether construction
			// succeeds or fails.
			webSettingsConstructor.setAccessible(true);
			try {
				WebSettings settings = webSettingsConstructor.newInstance(
						context, null);
				return settings.getUserAgentString();
			} finally {
				webSettingsConstructor.setAccessible(false);
			}
		} catch (Throwable t) {
			// Any failure, including a missing constructor, falls back to the JVM's http.agent
			// property, which may be null.
			return System.getProperty("http.agent");
		}
	}

	public int getScreenFlags(Context c) {
		int r;
		try {
			// Yields 2 when the screen is on, 1 when it is off, and 0 if the service lookup or the
			// call throws.
			r = ((PowerManager) c.getSystemService(Context.POWER_SERVICE))
					.isScreenOn() ? 2 : 1;
		} catch (Throwable t) {
			Preconditions.logWarning("Problem getting screenflags from pm", t);
			r = 0;
		}
		return r;
	}
}
