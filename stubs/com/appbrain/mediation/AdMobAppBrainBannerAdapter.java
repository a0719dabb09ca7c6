// Stand-in for the ad SDK's AdMob banner adapter: only the banner size it asks AdMob for.
package com.appbrain.mediation;

import android.content.Context;

import app.common.UiUtils;

public final class AdMobAppBrainBannerAdapter {
    /** A leaderboard (728x90 dp) on large screens, else a banner (320x50 dp). */
    public static n4.g_2 calcAdSize(Context context) {
        return UiUtils.isLargeScreen(context) ? new n4.g_2(728, 90) : new n4.g_2(320, 50);
    }
}
