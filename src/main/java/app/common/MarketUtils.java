package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.ads3.ErrorReporter;
import app.ads3.EventLogger;
import app.proto.LogEvent;

public final class MarketUtils {

	public static final AtomicReference<MarketInfo> cachedMarketInfo = new AtomicReference<>();
	public static List<PackageInfo> installedPackages;
	public static long lastCheck;
	public static ErrorReporter crashLogger;

	/**
	 * Returns null when the package is missing or any other error occurs. Other errors are logged
	 * only when crashLogger is set.
	 */
	public static PackageInfo getPackageInfo(String packageName) {
		try {
			return getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Don't log not found errors
		} catch (Throwable e) {
			if (crashLogger != null) {
				EventLogger eventLogger = EventLogger.getInstance();
				LogEvent.Builder builder = EventLogger.newEvent(4);
				String message = e.getMessage();
				builder.copyOnWrite();
				LogEvent event = builder.instance;
				event.bitField0_ |= 0x10;
				event.message_ = message;
				eventLogger.log(builder);
			}
		}
		return null;
	}

	/**
	 * Launches an app.
	 *
	 * @param packageName Package name of the app to launch
	 */
	public static void launchApp(String packageName) {
		Context context = AppContext.context;

		Intent intent = null;
		try {
			intent = getPackageManager().getLaunchIntentForPackage(packageName);
		} catch (Exception e) {
			// Ignore
		}
		// No launch intent means the package is missing or has no launcher activity. Both end
		// silently.
		if (intent == null) {
			return;
		}
		try {
			// Needed when the context is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Opens the Google Play Store for the specified package name.
	 *
	 * @param context     Context used to start the activity
	 * @param packageName Package name
	 * @param referrer    Campaign name for the referrer
	 */
	public static void openStore(Context context, String packageName, String referrer) {
		// Percent-encoded once because it sits inside the referrer parameter. For packageKey "abc"
		// and referrer "menu" this gives
		// utm_source%3Dabc%26utm_medium%3Dapp%26utm_campaign%3Dmenu. The referrer itself is not
		// encoded.
		String encodedParams = "utm_source%3D" + AppProperties.get().packageKey + "%26utm_medium%3Dapp%26utm_campaign%3D"
			+ referrer;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (UiUtils.findActivity(context) == null) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.setData(Uri.parse("market://details?id=" + packageName + "&referrer=" + encodedParams));
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Web fallback when nothing handles market links. If this start also fails, the
			// exception reaches the caller.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
				+ packageName + "&referrer=" + encodedParams)));
		}
	}

	/**
	 * Returns the name of the Play Store activity that handles market links, or null if there is none.
	 * The result is cached for cacheTimeMillis.
	 */
	public static String getMarketPackageName(long cacheTimeMillis) {
		MarketInfo info = cachedMarketInfo.get();
		if (info != null && cacheTimeMillis > 0 && info.timestamp > SystemClock.elapsedRealtime() - cacheTimeMillis) {
			// In cache, return it
			return info.packageName;
		}

		// Not in cache, or too old. Query package manager.
		MarketInfo newInfo = new MarketInfo();
		newInfo.timestamp = SystemClock.elapsedRealtime();
		// A fixed sample link is used only to find which activities handle market links. The first
		// one from com.android.vending wins.
		List<ResolveInfo> activities = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse("market://details?id=com.google.android.gm")),
			PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : activities) {
			String _packageName = null;
			if (resolveInfo.activityInfo != null) {
				_packageName = resolveInfo.activityInfo.packageName;
			}
			if ("com.android.vending".equals(_packageName)) {
				newInfo.packageName = resolveInfo.activityInfo.name;
				break;
			}
		}
		cachedMarketInfo.set(newInfo);
		return newInfo.packageName;
	}

	public static PackageManager getPackageManager() {
		return AppContext.get().getPackageManager();
	}

	public static final class MarketInfo {
		public long timestamp;
		public String packageName;
	}

}
