// Stand-in for the ad SDK's AdMob interstitial adapter (made by class name): it loads and shows an
// AdMob interstitial of the ad unit id.
package com.appbrain.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import mediation.interstitial.InterstitialError;

public final class AdMobAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private InterstitialAd ad;

    @Override
    public void requestInterstitialAd(Activity activity, String adUnitId, Callback callback) {
        ad = new InterstitialAd(activity);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callback.onAdFailedToLoad(errorCode == AdRequest.ERROR_CODE_NO_FILL
                        ? InterstitialError.NO_FILL : InterstitialError.ERROR);
            }

            @Override
            public void onAdOpened() {
                callback.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean showInterstitial() {
        if (ad == null || !ad.isLoaded()) {
            return false;
        }
        ad.show();
        return true;
    }

    @Override
    public void onDestroy() {
        ad = null;
    }
}
