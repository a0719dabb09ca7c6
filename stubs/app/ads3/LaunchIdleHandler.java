// Stand-in for the ad SDK's launch of an app alert once the main thread idles (AlertManager).
package app.ads3;

import android.app.Activity;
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
        AlertManager.launch(activity, alert, entry);
        return false;
    }
}
