package chooser;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;

/** The share experiment: shares through the system chooser report the app the user picked. */
public final class ShareExperiment {
  /* Receives the component the user picked in the system chooser */
  public static class ShareReceiver extends BroadcastReceiver {
    @Override
    @TargetApi(22)
    public final void onReceive(Context unused, Intent intent) {
      ComponentName result = intent.getParcelableExtra(
          Intent.EXTRA_CHOSEN_COMPONENT);
      String packageName = result != null ? result.getPackageName() : "?";

      intent.getBundleExtra("extra_data");

      for (ShareActivity.ShareCallback callback : ShareActivity.shareCallbacks) {
        callback.onShared();
      }
      Analytics.trackEvent("share_experiment",
          "share_click_native", packageName, 1L);
    }
  }
}
