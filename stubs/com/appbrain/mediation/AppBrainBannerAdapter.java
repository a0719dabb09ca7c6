// Stand-in for the ad SDK's interface of a mediated banner adapter and its callback
// (a_2: a clicked, b failed, c loaded).
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import mediation.interstitial.InterstitialError;

public interface AppBrainBannerAdapter {
    boolean loadBanner(Context context, String adUnitId, a_2 callback);

    View getView();

    void onDestroy();

    interface a_2 {
        void a();

        void b(InterstitialError error);

        void c();
    }
}
