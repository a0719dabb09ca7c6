/*
 * showOverlay reads JSON stored under the overlay key of the activity's default preferences and
 * opens its url through LinkHandler. It does so only when the JSON id exceeds the stored
 * o_last_id. The OverlayRule it uses is created lazily and shared. The static enabled flag and
 * instant apps turn it off.
 */
package app.ads3;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import app.common.PlatformSupport;
import app.common.PreferenceHost;
import app.common.Preconditions;

public final class OverlayLauncher {

  public static boolean enabled = true;

  /**
   * Follows the activity's lifecycle: the overlay setting is read on each resume and then
   * periodically while it stays resumed (ActivityHooks.ActivityCallbacks).
   */
  public static void attach(Activity activity) {
    if (ActivityHooks.enabled && activity instanceof PreferenceHost) {
      ((PreferenceHost) activity).addListener(new ActivityHooks.ActivityCallbacks(activity));
    }
  }

  public static void showOverlay(Activity activity) {
    if (enabled && !PlatformSupport.getInstance().isInstantApp(activity)) {
      String prefsUrl = PreferenceManager.getDefaultSharedPreferences(activity)
          .getString("overlay", null);
      try {
        if (prefsUrl != null) {
          JSONObject data = new JSONObject(prefsUrl);
          String url = data.optString("url", null);
          // A missing id reads as -1, which never exceeds the default of -1. With no o_last_id
          // stored, an id of 0 opens the overlay.
          int id = data.optInt("id", -1);
          if (url != null
              && id > PreferenceManager.getDefaultSharedPreferences(activity)
                  .getInt("o_last_id", -1)) {
            if (LinkHandler.overlayRule == null) {
              LinkHandler.overlayRule = new OverlayRule(activity.getApplicationContext());
            }
            LinkHandler.open(activity, url, id, LinkHandler.overlayRule);
          }
        }
      } catch (Exception e) {
        // Malformed JSON or a failure while opening is logged rather than thrown to the activity.
        Preconditions.logError("showoverlay", e);
      }

    }
  }

}
