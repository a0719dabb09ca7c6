/*
 * Loads an ad from an AdProvider for a mediation custom event and reports the outcome to its
 * CustomEventBannerListener. AdmobSCM creates and executes it. The provider receives the listener
 * wrapped in an AdLoadListener.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import app.common.BackgroundTask;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Background task to load a banner ad.
 */
public final class BannerLoadTask extends BackgroundTask<Void, Void, BannerView.AdHolder> {
    public final CustomEventBannerListener listener;
    public final Context context;
    public final AdProvider provider;

    public BannerLoadTask(
            CustomEventBannerListener listener,
            AdProvider provider, Context context) {
        this.listener = listener;
        this.provider = provider;
        this.context = context;
    }

    @Override
    public final BannerView.AdHolder doInBackground(Void... params) {
        // The mediation request's size is not forwarded, so the provider gets a 0 by 0 size.
        AdProvider.AdSize adSize = new AdProvider.AdSize(0, 0);
        return provider.loadAd(context, adSize, new AdLoadListener(listener, 2));
    }

    @Override
    public final void onPostExecute(BannerView.AdHolder adHolder) {
        try {
            View v = null;
            if (adHolder != null) {
                v = adHolder.getView();
            }
            if (v != null) {
                listener.onAdLoaded(v);
            } else {
                // A null holder, or a holder whose getView returns null, is reported as code 3. An
                // exception from getView or from the listener is reported as code 0.
                listener.onAdFailedToLoad(3);
            }
        } catch (Exception ex) {
            listener.onAdFailedToLoad(0);
        }
    }

}
