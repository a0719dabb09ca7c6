/*
 * Provides ads by creating, through reflection, a mediation CustomEventBanner whose class name
 * comes from the configuration. configure must run first: it sets the class name, the extra string
 * and a Handler bound to the calling thread's looper. loadAd posts a BannerLoaderRunnable with a
 * latch and a one-slot result array to that handler. It then waits up to 500 ms and returns
 * whatever is in the slot, so a slow or failed event yields null.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.common.UiUtils;

import com.appbrain.mediation.AdMobAppBrainBannerAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Loader for custom ad mediation events, whose class is given in the configuration.
 */
public final class CustomEventLoader extends AdProvider {
    // Delay we wait for an ad to load
    private static final int LOAD_TIMEOUT_MS = 500;
    public String className;
    public String extra;
    public Handler handler;

    public CustomEventLoader(Context context) {
        super(context);
    }

    @Override
    public final void configure(JSONObject config) {
        className = config.optString("clazz");
        extra = config.optString("extra");
        handler = new Handler();
    }

    @Override
    public final BannerView.AdHolder loadAd(Context context, AdSize size, AdLoadListener listener) {
        Activity activity = UiUtils.findActivity(context);
        // Without an Activity in the context chain, no ad is loaded.
        if (activity == null) {
            return null;
        }
        CustomEventBanner event;
        try {
            event = (CustomEventBanner) Class.forName(className).newInstance();
        } catch (Throwable e) {
            e.toString();
            return null;
        }
        BannerView.AdHolder[] result = new BannerView.AdHolder[1];
        final CountDownLatch latch = new CountDownLatch(1);
        handler.post(new BannerLoaderRunnable(this, event, activity, latch, result, context));
        try {
            // The wait ends when the latch is released, after 500 ms, or on interrupt. In each
            // case the current content of result[0] is returned.
            latch.await(LOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Ignore
        }
        return result[0];
    }

    @Override
    public final int getAdHeight(Context context) {
        // The height comes from the AppBrain adapter's size calculation instead of the base
        // class's 50/90 dp rule.
        return AdMobAppBrainBannerAdapter.calcAdSize(context).getHeightInPixels(context);
    }
}
