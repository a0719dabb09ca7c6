// Stand-in for the ad SDK's AdMob banner adapter (made by class name): like its own network's
// adapter, every request is filled (on the main thread) with a plain placeholder banner, here at
// the banner size it asks AdMob for; a tap is a click.
package com.appbrain.mediation;

import android.content.Context;

import app.common.UiUtils;

public final class AdMobAppBrainBannerAdapter extends AppBrainAppBrainBannerAdapter {
    /** A leaderboard (728x90 dp) on large screens, else a banner (320x50 dp). */
    public static n4.g_2 calcAdSize(Context context) {
        return UiUtils.isLargeScreen(context) ? new n4.g_2(728, 90) : new n4.g_2(320, 50);
    }

    @Override
    public boolean loadBanner(Context context, String adUnitId, a_2 callback) {
        super.loadBanner(context, adUnitId, callback);
        getView().setMinimumHeight(calcAdSize(context).a(context));
        return true;
    }
}
