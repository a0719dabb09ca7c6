/*
 * Fetches the mediation config for the loader's ad unit through one shared cache, which is created
 * on first use. The result goes to an InterstitialRequestCallback that is bound to this loader.
 */
package mediation.interstitial;

/**
 * Requests the mediation config for an interstitial.
 */
public final class InterstitialRequestTask implements Runnable {
    public final InterstitialLoader loader;

    public InterstitialRequestTask(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache cache = MediationConfigCache.instance;
        InterstitialRequestCallback callback = new InterstitialRequestCallback(loader);
        cache.fetchConfig(loader.adUnit, 1, callback);
    }
}
