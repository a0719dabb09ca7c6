// Stand-in for the ad SDK's AdMob banner adapter (made by class name): like its own network's
// adapter, every request is filled (on the main thread) with a plain placeholder banner, here at
// the banner size it asks AdMob for; a tap is a click.
package com.appbrain.mediation;

import android.content.Context;

import app.common.UiUtils;

import com.google.android.gms.ads.AdSize;

public final class AdMobAppBrainBannerAdapter extends AppBrainAppBrainBannerAdapter {
    /** A leaderboard (728x90 dp) on large screens, else a banner (320x50 dp). */
    public static AdSize calcAdSize(Context context) {
        return UiUtils.isLargeScreen(context) ? new AdSize(728, 90) : new AdSize(320, 50);
    }

    @Override
    public boolean loadBanner(Context context, String adUnitId, Callback callback) {
        super.loadBanner(context, adUnitId, callback);
        getView().setMinimumHeight(calcAdSize(context).getHeightInPixels(context));
        return true;
    }
}
