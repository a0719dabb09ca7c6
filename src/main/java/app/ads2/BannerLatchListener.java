/*
 * Hands mediation banner callbacks back to a waiting thread. A loaded view is wrapped in a
 * ViewAdHolder and stored in slot 0 of the shared result array. Success and failure both count
 * down the latch, so the waiter wakes either way.
 */
package app.ads2;

import android.view.View;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.concurrent.CountDownLatch;

/**
 * Banner listener that stores the loaded view as an ad holder and releases a latch.
 */
public final class BannerLatchListener implements CustomEventBannerListener {
    public final CountDownLatch latch;
    public final BannerView.AdHolder[] result;

    public BannerLatchListener(CountDownLatch latch, BannerView.AdHolder[] result) {
        this.latch = latch;
        this.result = result;
    }

    @Override
    public final void onAdLoaded(View view) {
        result[0] = new ViewAdHolder(view);
        latch.countDown();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        latch.countDown();
    }

    @Override
    public final void onAdClicked() {
    }
}
