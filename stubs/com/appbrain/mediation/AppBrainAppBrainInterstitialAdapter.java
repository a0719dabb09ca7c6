// Stand-in for the ad SDK's adapter of its own network's mediated interstitials: every request is
// filled (on the main thread) and the ad shows as a plain placeholder.
package com.appbrain.mediation;

import android.app.Activity;

import adnetwork.PlaceholderAd;

import app.common.UiUtils;

public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private Activity activity;
    private Callback callback;

    @Override
    public void requestInterstitialAd(Activity activity, String adUnitId, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        UiUtils.postToMain(callback::onAdLoaded);
    }

    @Override
    public boolean showInterstitial() {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Callback callback = this.callback;
        PlaceholderAd.show(activity, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                callback.onAdOpened();
            }

            @Override
            public void onClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onClosed() {
                callback.onAdClosed();
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        activity = null;
    }
}
