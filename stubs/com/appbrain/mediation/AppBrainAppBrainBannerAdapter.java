// Stand-in for the ad SDK's adapter of its own network's mediated banners: every request is filled
// (on the main thread) with a plain placeholder banner; a tap is a click.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adnetwork.PlaceholderBanner;

import app.common.UiUtils;

public class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private TextView view;

    @Override
    public boolean loadBanner(Context context, String adUnitId, Callback callback) {
        view = PlaceholderBanner.view(context, v -> callback.onAdClicked());
        UiUtils.postToMain(callback::onAdLoaded);
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
