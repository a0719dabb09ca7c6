// Stand-in for the ad SDK's interface of a mediated banner adapter and the callback that hears
// its banner load, fail to load, or be clicked.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import mediation.interstitial.InterstitialError;

public interface AppBrainBannerAdapter {
    boolean loadBanner(Context context, String adUnitId, Callback callback);

    View getView();

    void onDestroy();

    interface Callback {
        void onAdClicked();

        void onAdFailedToLoad(InterstitialError error);

        void onAdLoaded();
    }
}
