/*
 * loadNext schedules this task when no ads remain but some attempts have timed out. After the
 * wait, it reports that no banner is available, unless a late load succeeded or the mediator was
 * destroyed.
 */
package mediation.interstitial;

import app.ads3.BannerController;

/**
 * Reports that no banner is available if none has loaded after waiting for timed out attempts.
 */
public final class BannerLoadTimeoutTask implements Runnable {
    public final BannerMediator mediator;

    public BannerLoadTimeoutTask(BannerMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void run() {
        // A late onAdLoaded sets currentBanner, which skips this report.
        if (!this.mediator.destroyed && this.mediator.currentBanner == null) {
            AdStateStore store = AdStateStore.getInstance();
            String key = this.mediator.key;
            synchronized (store) {
                AdStateStore.Record record = store.findRecord(key);
                if (record != null) {
                    record.status = 4;
                    store.saveRecord(record);
                }
            }
            ((BannerController.Callback) this.mediator.listener).onBannerReady(null);
        }
    }
}
