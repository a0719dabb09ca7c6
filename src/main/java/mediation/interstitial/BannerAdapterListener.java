/*
 * Forwards the load, failure and click callbacks of one banner adapter, for one attempt, to the
 * shared BannerMediator. Each callback first checks the attempt's state, so a result that arrives
 * after the attempt is DONE is ignored. A result that arrives after a load timeout is still
 * accepted. A failure destroys the adapter, marks the attempt DONE and lets the mediator move on
 * to the next ad. A success keeps this attempt, ends every other pending attempt, records the load
 * and hands the banner view to the controller.
 */
package mediation.interstitial;

import android.util.Log;

import app.ads3.BannerController;
import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.Attribution;
import app.proto.MediationAd;

import com.appbrain.mediation.AppBrainBannerAdapter;

import mediation.interstitial.BannerMediator.BannerAttemptState;

/**
 * Banner listener that is passed to each adapter when we try to load the ad.
 */
public final class BannerAdapterListener implements AppBrainBannerAdapter.Callback {
    public final BannerMediator mediator;
    public final BannerMediator.BannerAttempt attempt;
    public final MediationAd response;

    /**
     * loadNext creates one listener per attempt, before it calls loadBanner with it.
     */
    public BannerAdapterListener(BannerMediator mediator, BannerMediator.BannerAttempt attempt, MediationAd response) {
        this.mediator = mediator;
        this.attempt = attempt;
        this.response = response;
    }

    // Banner clicked.
    public void onAdClicked() {
        // The thread check only logs a warning; the callback still runs.
        Preconditions.checkArgumentWarn("Not on UI thread when expected to!", UiUtils.isOnMainThread());
        // Clicks count only after this attempt has loaded.
        if (this.attempt.state == BannerAttemptState.LOADED) {
            Log.println(Log.DEBUG, "AppBrain", "Mediated banner from " + AdNetworks.name(response.getNetwork()) + " clicked");
            AdStateStore.getInstance().recordClick(this.mediator.key);
            ((BannerController.Callback) this.mediator.listener).controller.adListener.onAdClicked();
        }
    }

    // Banner failed to load.
    public void onAdFailedToLoad(InterstitialError error) {
        Preconditions.checkArgumentWarn("Not on UI thread when expected to!", UiUtils.isOnMainThread());
        // LOAD_TIMEOUT is accepted because the timeout runnable already reported a failure, but
        // the adapter may still answer late.
        if (attempt.state == BannerAttemptState.LOADING || attempt.state == BannerAttemptState.LOAD_TIMEOUT) {
            this.attempt.banner.destroy();
            this.attempt.state = BannerAttemptState.DONE;
            if (error == InterstitialError.NO_FILL) {
                // With fillAllowed false, later attempts in loadNext use the ad's fallback ad unit
                // id, if it has one.
                this.mediator.fillAllowed = false;
            }
            // onLoadFailed records the failure and calls loadNext, which starts the next ad or
            // reports that no banner is available.
            this.mediator.onLoadFailed(response, error);
        }
    }

    // Banner loaded.
    public void onAdLoaded() {
        Preconditions.checkArgumentWarn("Not on UI thread when expected to!", UiUtils.isOnMainThread());
        // A late success after a timeout still wins, even if loadNext has started other attempts
        // since then.
        if (this.attempt.state == BannerAttemptState.LOADING || this.attempt.state == BannerAttemptState.LOAD_TIMEOUT) {
            Log.println(Log.DEBUG, "AppBrain", "Successfully loaded mediated banner from " + AdNetworks.name(response.getNetwork()));
            // The state must be LOADED before destroyAttempts runs. That way this attempt survives,
            // while every other pending attempt is destroyed.
            this.attempt.state = BannerAttemptState.LOADED;
            this.mediator.destroyAttempts();
            AdStateStore store = AdStateStore.getInstance();
            store.recordLoadSuccess(this.mediator.key, response.getAttribution());
            store.recordShown(this.mediator.key);
            String key = this.mediator.key;
            Attribution attribution = response.getAttribution();
            // Holding the store's lock makes the find, the event and the save one step for other
            // code that locks the same store.
            synchronized (store) {
                AdStateStore.Record record = store.findRecord(key);
                if (record != null) {
                    record.addEvent(attribution, 1);
                    store.saveRecord(record);
                }
            }
            // A non-null currentBanner makes loadNext return at once, and makes
            // BannerLoadTimeoutTask do nothing.
            this.mediator.currentBanner = this.attempt.banner;
            ((BannerController.Callback) this.mediator.listener).onBannerReady(this.mediator.currentBanner.adapter.getView());
            // timeoutTask resets and reloads the controller after retryDelayMs, which defaults to
            // 60,000 ms, so a loaded banner is refreshed.
            UiUtils.postToMainDelayed(this.mediator.timeoutTask, this.mediator.retryDelayMs);
        }
    }
}
