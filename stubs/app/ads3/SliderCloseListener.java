// Stand-in for the ad SDK's close button of the alert bar: the alert is discarded (forced) and the
// bar goes.
package app.ads3;

import android.view.View;

import app.proto.AppAlert;

public final class SliderCloseListener implements View.OnClickListener {
    public final AppAlert alert;

    public SliderCloseListener(AppAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        DiscardedAlerts.discard(alert, true);
        ViewStyles.removeSliders();
    }
}
