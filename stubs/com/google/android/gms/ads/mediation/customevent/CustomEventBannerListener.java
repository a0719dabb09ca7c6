// Stand-in for Google Mobile Ads' CustomEventBannerListener.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
    /** The banner loaded. */
    void onAdLoaded(View view);

    /** The banner failed to load with the error code. */
    void onAdFailedToLoad(int errorCode);

    void onAdClicked();
}
