package mediation.interstitial;

import android.util.Log;

/**
 * Task to run when loading an interstitial times out.
 */
public final class InterstitialLoadTimeoutTask implements Runnable {
    public final InterstitialMediator mediator;

    public InterstitialLoadTimeoutTask(InterstitialMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        // Only an attempt that is still loading times out. LOADING_TIMEOUT lets a late load or
        // failure from the adapter still be handled.
        if (this.mediator.state != InterstitialMediator.InterstitialState.LOADING) {
            return;
        }
        this.mediator.state = InterstitialMediator.InterstitialState.LOADING_TIMEOUT;
        Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from " + AdNetworks.name(this.mediator.response.getNetwork()));
        // The mediator's request listener must be an AdapterRequestListener, or this cast throws.
        AdapterRequestListener listener = (AdapterRequestListener) this.mediator.requestListener;
        InterstitialLoader loader = listener.loader;
        AdStateStore.getInstance().recordFailure(loader.cacheKey, listener.ad.getAttribution(), InterstitialError.TIMEOUT);
        loader.requestAd();
    }
}
