package mediation.interstitial;

/**
 * Requests the mediation config for an interstitial.
 */
public final class InterstitialRequestTask implements Runnable {
    public final InterstitialLoader session;

    public InterstitialRequestTask(InterstitialLoader session) {
        this.session = session;
    }

    @Override
    public void run() {
        InterstitialLoader session = this.session;
        // The shared cache is created lazily by the first request that needs it.
        if (MediationConfigCache.instance == null) {
            MediationConfigCache.instance = new MediationConfigCache();
        }
        MediationConfigCache cache = MediationConfigCache.instance;
        InterstitialRequestCallback callback = new InterstitialRequestCallback(session);
        cache.fetchConfig(session.adUnit, 1, callback);
    }
}
