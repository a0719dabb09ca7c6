// Stand-in for Google Mobile Ads' custom-event banner interface.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

public interface CustomEventBanner {
    void onDestroy();

    void onPause();

    void onResume();

    void requestBannerAd(Context context, z4.b_2 listener, String serverParameter, n4.g_2 adSize,
            y4.d_2 mediationAdRequest, Bundle customEventExtras);
}
