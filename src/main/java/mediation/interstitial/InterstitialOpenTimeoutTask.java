/*
 * Runs after showing an interstitial has started. If the mediator is still OPENING, it logs a
 * timeout and adds an event with code 5 for the ad's attribution to the record under the loader's
 * cache key. It neither changes the state nor destroys the adapter, so a later opened or closed
 * callback is still handled.
 */
package mediation.interstitial;

import android.util.Log;

import app.proto.Attribution;

/**
 * Task to run when showing an interstitial times out.
 */
public final class InterstitialOpenTimeoutTask implements Runnable {
    public final InterstitialMediator mediator;

    public InterstitialOpenTimeoutTask(InterstitialMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        // Any other state means the adapter has already answered, so nothing is recorded.
        if (this.mediator.state == InterstitialMediator.InterstitialState.OPENING) {
            Log.println(Log.DEBUG, "AppBrain", "Timeout showing mediated interstitial from " + AdNetworks.name(this.mediator.response.getNetwork()));
            AdapterRequestListener listener = (AdapterRequestListener) this.mediator.requestListener;
            AdStateStore store = AdStateStore.getInstance();
            String cacheKey = listener.loader.cacheKey;
            Attribution attribution = listener.ad.getAttribution();
            synchronized (store) {
                AdStateStore.Record record = store.findRecord(cacheKey);
                if (record != null) {
                    record.addEvent(attribution, 5);
                    store.saveRecord(record);
                }
            }
        }
    }
}
