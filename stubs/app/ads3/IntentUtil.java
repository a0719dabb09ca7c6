// Stand-in for the ad SDK's link opening: store links go to the Play Store app, other links to
// whatever app views them; each says whether an app took the link.
package app.ads3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtil {
    public static boolean tryOpenMarket(Activity activity, Uri uri) {
        boolean storeLink = "market".equals(uri.getScheme()) || "play.google.com".equals(uri.getHost());
        return storeLink && start(activity, new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"));
    }

    public static boolean tryOpenExternally(Activity activity, Uri uri) {
        return start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openAd(Activity activity, String url, LaunchParams params) {
        Uri uri = Uri.parse(url);
        if (!tryOpenMarket(activity, uri)) {
            tryOpenExternally(activity, uri);
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** How an ad's link opens (install tracking, package, tracking URL, token, flags); unused. */
    public static final class LaunchParams {
        public LaunchParams(boolean trackInstall, String packageName, String trackingUrl, String token,
                int flags) {
        }
    }
}
