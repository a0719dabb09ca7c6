// Stand-in for the ad SDK's alert manager: an alert that was not discarded for good and that its
// filter (a LinkRegistry.LinkEntry) lets through shows as a bar at the bottom of the activity when
// it is sticky, else as a dialog; the filter hears that it was shown.
package app.ads3;

import android.app.Activity;

import app.proto.AppAlert;

public final class AlertManager {
    public static void launch(Activity activity, AppAlert alert, LinkRegistry.LinkEntry entry) {
        DiscardedAlerts.loadDiscardedIds();
        if (activity.isFinishing() || DiscardedAlerts.discardedIds.contains(alert.id)
                || !entry.shouldShow(alert)) {
            return;
        }
        DiscardedAlerts.lastAlert = alert;
        Runnable show = alert.sticky ? new AppAlertSlider(activity, alert, true)
                : new AlertDialogShower(activity, alert);
        show.run();
        entry.onShown(alert, true);
    }
}
