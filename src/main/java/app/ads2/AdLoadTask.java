/*
 * Loads one ad through an AdProvider for a BannerView, then installs the ad's view and schedules
 * the banner's next refresh. The banner holds the running task in its loadTask field, which this
 * task checks and clears.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.common.BackgroundTask;

import cmn.Analytics;

/**
 * Background task to load an ad.
 */
public final class AdLoadTask extends BackgroundTask<Void, Void, BannerView.AdHolder> {
    public final BannerView view;
    public final AdProvider provider;
    public final AdProvider.AdSize size;

    public AdLoadTask(BannerView view, AdProvider provider, AdProvider.AdSize size) {
        this.view = view;
        this.provider = provider;
        this.size = size;
    }

    @Override
    public final BannerView.AdHolder doInBackground(Void... params) {
        Context context = view.getContext();
        // No listener is handed to the provider, and the size comes from the banner's layout
        // settings.
        return provider.loadAd(context, size, null);
    }

    @Override
    public final void onPostExecute(BannerView.AdHolder result) {
        // BannerView.refresh nulls or replaces loadTask when it tears down or starts another load,
        // so a stale task stops here without touching the view.
        if (this != view.loadTask) {
            return;
        }
        view.loadTask = null;
        View v = null;
        if (result != null) {
            try {
                v = result.getView();
            } catch (Exception e) {
                Analytics.logError("Exception in creating ad.", e);
            }
        }
        if (v != null) {
            view.adHolder = result;
            view.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // refreshTask is posted whether or not an ad view was added, after the banner's
        // refreshMillis delay.
        long to = view.settings.refreshMillis;
        view.postDelayed(view.refreshTask, to);
    }

}
