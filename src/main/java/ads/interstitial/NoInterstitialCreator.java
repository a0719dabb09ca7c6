package ads.interstitial;

import android.app.Activity;

/**
 * Creator for the "none" config: there is no interstitial, so show() closes at once.
 */
public final class NoInterstitialCreator implements InterstitialManager.InterstitialCreator {
    @Override
    public InterstitialManager.InterstitialData create(Activity activity,
            InterstitialManager.InterstitialLocation location) {
        return null;
    }
}
