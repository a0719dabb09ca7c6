// Stand-in for the ad SDK's click on the alert bar: its link opens, the alert is discarded and the
// bar goes.
package app.ads3;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import app.proto.AppAlert;

public final class SliderClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AppAlert alert;

    public SliderClickListener(Activity activity, AppAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        Uri link = Uri.parse(alert.link_);
        if (!IntentUtil.tryOpenMarket(activity, link)) {
            IntentUtil.tryOpenExternally(activity, link);
        }
        DiscardedAlerts.discard(alert, false);
        ViewStyles.removeSliders();
    }
}
