package mediation.interstitial;

import app.ads3.ActivityTracker;

/**
 * Activity listener for mediated interstitials. Releases the interstitial
 * loader when the activity is destroyed.
 */
public final class InterstitialLifecycle implements ActivityTracker.ActivityListener {

    public final InterstitialLoader loader;

    /**
     * Create a new activity lifecycle listener for an ad.
     *
     * @param loader The loader we're observing the lifecycle of.
     */
    public InterstitialLifecycle(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Destroying the activity releases the loader. Pause and resume need no action.
        this.loader.release();
    }

    @Override
    public void onResume() {
    }

}
