/*
 * Routes an alert link by its scheme prefix. Interstitial and offerwall links start an ad through
 * the ad classes and then record the alert id. Any other link is packed into an AppAlert and
 * queued as a LaunchIdleHandler on the current thread's message queue. saveLastId keeps the
 * highest alert id seen in the default shared preferences.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.ads.AdLocation;
import app.ads.AdManager;
import app.ads.InterstitialBuilder;
import app.proto.AppAlert;
import app.proto.EventSource;

public final class LinkHandler {

  public static OverlayRule overlayRule;

  public static void open(Activity activity, String link, int alertId, LinkRegistry.LinkEntry entry) {
    if (link.startsWith("interstitial://")) {
      String engine = link.substring(15);
      AdManager manager = new AdManager();
      InterstitialBuilder builder = new InterstitialBuilder(manager);
      manager.setEngine(engine);
      double skip = RemoteSettings.getDouble("iskip", 0.0);
      InterstitialManager mgr = (InterstitialManager) builder.lazyState.get();
      mgr.show(activity, null, skip, null);
    } else if (link.startsWith("offerwall://")) {
      String engine = link.substring(12);
      AdManager manager = new AdManager();
      manager.setEngine(engine);
      manager.adId = AdLocation.DEFAULT;
      Config.display(activity, new Config.Request(new AdRequest(manager), EventSource.DIRECT));
    } else {
      // Sets the link (field bit 0x10) and the id (field bit 1) on the message.
      protolite.GeneratedMessageLite.Builder builder = AppAlert.newBuilder();
      builder.copyOnWrite();
      AppAlert pending = (AppAlert) builder.instance;
      pending.bitField0_ |= 0x10;
      pending.link_ = link;
      builder.copyOnWrite();
      pending = (AppAlert) builder.instance;
      pending.bitField0_ |= 1;
      pending.id = alertId;
      AppAlert alert = (AppAlert) builder.build();
      // Looper.myQueue needs a looper on the calling thread. This branch returns before
      // saveLastId, so the id is not recorded here.
      Looper.myQueue().addIdleHandler(new LaunchIdleHandler(activity, alert, entry));
      return;
    }
    saveLastId(activity, alertId);
  }

  public static void saveLastId(Context context, int alertId) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // The stored id never goes down. For example, with 7 stored, id 5 is ignored and id 9 replaces
    // it. The -1 default lets id 0 be saved first.
    if (alertId > prefs.getInt("o_last_id", -1)) {
      prefs.edit().putInt("o_last_id", alertId).apply();
    }
  }
}
