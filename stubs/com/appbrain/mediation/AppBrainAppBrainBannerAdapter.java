// Stand-in for the ad SDK's adapter of its own network's mediated banners: every request is filled
// (on the main thread) with a plain placeholder banner; a tap is a click.
package com.appbrain.mediation;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.common.UiUtils;

public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private TextView view;

    @Override
    public boolean loadBanner(Context context, String adUnitId, a_2 callback) {
        view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF3F51B5);
        view.setOnClickListener(v -> callback.a());
        UiUtils.postToMain(callback::c);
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
