/*
 * Runnable that gets or first builds the builder's interstitial manager, binds it to the activity
 * found from the context, and starts preloading.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import app.ads3.InterstitialManager;

import app.common.Preconditions;
import app.common.UiUtils;

public final class ShowTask implements Runnable {
    public final InterstitialBuilder builder;
    public final Context context;

    @Override
    public final void run() {
        InterstitialManager interstitialManager = (InterstitialManager) this.builder.lazyState.get();
        // Locking the manager keeps the activity check, the rebinding and the preload together
        // against other code that locks the same manager.
        synchronized (interstitialManager) {
            Activity findActivity = UiUtils.findActivity(context);
            Activity activity = interstitialManager.activity;
            // Using a different activity only warns; the manager is still rebound to the new one.
            Preconditions.checkArgumentWarn("InterstitialBuilder used with multiple activities", activity == null || activity == findActivity);
            interstitialManager.activity = findActivity;
            interstitialManager.preload();
        }
    }

    public ShowTask(InterstitialBuilder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }
}
