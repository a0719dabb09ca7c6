// Stand-in for the ad SDK's start-up state: whether this process still has to start the ads, and
// the deferred overlay attach for hosts that run it when ready.
package app.ads3;

import android.app.Activity;

public final class AdsStartup {
    public static boolean firstRun = true;

    public static final class AttachCallback implements Runnable {
        public final Activity activity;

        public AttachCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            OverlayLauncher.attach(activity);
        }
    }
}
