// Stand-in for the ad SDK's launch of an app alert once the main thread idles: when the alert's
// filter lets it show, its link is opened, and the filter hears whether that worked.
package app.ads3;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.MessageQueue;

import app.proto.AppAlert;

public final class LaunchIdleHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final AppAlert alert;
    public final LinkRegistry.LinkEntry entry;

    public LaunchIdleHandler(Activity activity, AppAlert alert, LinkRegistry.LinkEntry entry) {
        this.activity = activity;
        this.alert = alert;
        this.entry = entry;
    }

    @Override
    public boolean queueIdle() {
        if (!activity.isFinishing() && entry.shouldShow(alert)) {
            boolean opened;
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alert.link_)));
                opened = true;
            } catch (RuntimeException e) {
                opened = false;
            }
            entry.onShown(alert, opened);
        }
        return false;
    }
}
