// Stand-in for the ad SDK's interface of a mediated interstitial adapter and its callback
// (a_2: c clicked, d closed, e load failed, f open failed, g loaded, h opened).
package com.appbrain.mediation;

import android.app.Activity;

import mediation.interstitial.InterstitialError;

public interface AppBrainInterstitialAdapter {
    void requestInterstitialAd(Activity activity, String adUnitId, a_2 callback);

    /** Opens the loaded ad; false if it can't. */
    boolean showInterstitial();

    void onDestroy();

    interface a_2 {
        void c();

        void d();

        void e(InterstitialError error);

        void f(InterstitialError error);

        void g();

        void h();
    }
}
