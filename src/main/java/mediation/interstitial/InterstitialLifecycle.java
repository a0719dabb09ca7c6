package mediation.interstitial;

import app.ads3.ActivityTracker;

/**
 * Activity listener for mediated interstitials. Releases the interstitial
 * loader when the activity is destroyed.
 */
public final class InterstitialLifecycle implements ActivityTracker.ActivityListener {

    public final InterstitialLoader session;

    /**
     * Create a new activity lifecycle listener for an ad.
     *
     * @param session The loader we're observing the lifecycle of.
     */
    public InterstitialLifecycle(InterstitialLoader session) {
        this.session = session;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Destroying the activity releases the loader. Pause and resume need no action.
        this.session.release();
    }

    @Override
    public void onResume() {
    }

}
