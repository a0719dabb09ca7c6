// Stand-in for Google Mobile Ads' interstitial: a load is filled (on the main thread) with a plain
// placeholder ad, which show() opens over the activity; the listener hears load, open, click and
// close.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adnetwork.PlaceholderAd;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        // The request is ignored and every load succeeds, posted to the main thread, unlike Google
        // Mobile Ads, which fetches an ad and can report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        loaded = false;
        PlaceholderAd.show((Activity) context, new PlaceholderAd.Listener() {
            @Override
            public void onShown() {
                listener.onAdOpened();
            }

            @Override
            public void onClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onClosed() {
                listener.onAdClosed();
            }
        });
    }
}
