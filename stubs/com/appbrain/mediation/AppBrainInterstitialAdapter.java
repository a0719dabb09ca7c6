// Stand-in for the ad SDK's interface of a mediated interstitial adapter and the callback that
// hears its ad load or fail to, open or fail to, be clicked and close.
package com.appbrain.mediation;

import android.app.Activity;

import mediation.interstitial.InterstitialError;

public interface AppBrainInterstitialAdapter {
    void requestInterstitialAd(Activity activity, String adUnitId, Callback callback);

    /** Opens the loaded ad; false if it can't. */
    boolean showInterstitial();

    void onDestroy();

    interface Callback {
        void onAdClicked();

        void onAdClosed();

        void onAdFailedToLoad(InterstitialError error);

        void onAdFailedToOpen(InterstitialError error);

        void onAdLoaded();

        void onAdOpened();
    }
}
