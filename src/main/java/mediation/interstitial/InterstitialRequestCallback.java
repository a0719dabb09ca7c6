package mediation.interstitial;

import app.common.ValueCallback;
import app.proto.MediationConfig;

import java.util.Objects;

/**
 * Receives the mediation config for an interstitial.
 */
public final class InterstitialRequestCallback implements ValueCallback {
    public final InterstitialLoader loader;

    public InterstitialRequestCallback(InterstitialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object value) {
        MediationConfig response = (MediationConfig) value;
        // Responses that arrive after the loader is closed are ignored.
        if (!this.loader.closed) {
            // With no ads, the loader is released and error 1 is reported, as when the ads run out.
            if (response == null || response.getAds().size() == 0) {
                Objects.toString(response);
                this.loader.release();
                this.loader.callback.onError(1);
                return;
            }
            AdStateStore.getInstance().recordResponse(this.loader.cacheKey, response.getRequestKey());
            this.loader.selector.addResponse(response);
            this.loader.requestAd();
        }
    }
}
