package share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import app.share.IntentFactory;
import chooser.ShareActivity;
import chooser.ShareExperiment;
import config.RemoteConfig;

/**
 * Shares a text and its link through the app's share chooser. The remote setting
 * "share_experiment" runs the share experiment: "native" shares through the system chooser,
 * any other value through the app's chooser with the experiment's events.
 */
public final class ShareHelper {

  public static void share(Activity activity, String text, String url) {
    Intent send = new Intent(Intent.ACTION_SEND);
    send.setType("text/plain");
    send.putExtra(Intent.EXTRA_TEXT, text);

    String experiment = RemoteConfig.instance().getString("share_experiment", null);
    if ("native".equals(experiment) && Build.VERSION.SDK_INT >= 22) {
      /* The system chooser tells the receiver which app was chosen */
      int mutable = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0;
      PendingIntent chosen = PendingIntent.getBroadcast(activity, 0,
          new Intent(activity, ShareExperiment.ShareReceiver.class),
          PendingIntent.FLAG_UPDATE_CURRENT | mutable);
      activity.startActivity(IntentFactory.createChooser(send, chosen.getIntentSender()));
      return;
    }

    Intent chooser = new Intent(activity, ShareActivity.class);
    chooser.putExtra(Intent.EXTRA_INTENT, send);
    chooser.putExtra("attribution_url", url);
    chooser.putExtra("share_experiment_enabled", experiment != null);
    activity.startActivity(chooser);
  }
}
