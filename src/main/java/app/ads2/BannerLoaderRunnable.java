package app.ads2;

import android.app.Activity;
import android.content.Context;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;

/**
 * Asks the custom event for a banner on the loader's handler; the latch listener hands the view
 * back to the waiting load.
 */
public final class BannerLoaderRunnable implements Runnable {
    public final CustomEventLoader loader;
    public final CustomEventBanner event;
    public final Activity activity;
    public final CountDownLatch latch;
    public final BannerView.AdHolder[] result;
    public final Context context;

    public BannerLoaderRunnable(CustomEventLoader loader, CustomEventBanner event, Activity activity,
            CountDownLatch latch, BannerView.AdHolder[] result, Context context) {
        this.loader = loader;
        this.event = event;
        this.activity = activity;
        this.latch = latch;
        this.result = result;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // The "extra" config is the custom event's server parameter.
            event.requestBannerAd(activity, new BannerLatchListener(latch, result), loader.extra,
                    AdMobAppBrainBannerAdapter.calcAdSize(context), new MediationAdRequest(), null);
        } catch (Throwable t) {
            // A failing custom event loads nothing; the waiting load goes on at once.
            latch.countDown();
        }
    }
}
