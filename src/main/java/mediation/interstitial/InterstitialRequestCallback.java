package mediation.interstitial;

import app.common.ValueCallback;
import app.mediation.MediationResponse;

import java.util.Objects;

/**
 * Receives the mediation config for an interstitial.
 */
public final class InterstitialRequestCallback implements ValueCallback {
    public final InterstitialLoader session;

    public InterstitialRequestCallback(InterstitialLoader session) {
        this.session = session;
    }

    @Override
    public void accept(Object value) {
        MediationResponse response = (MediationResponse) value;
        // Responses that arrive after the loader is closed are ignored.
        if (!this.session.closed) {
            // With no ads, the loader is released and error 1 is reported, as when the ads run out.
            if (response == null || response.getAds().size() == 0) {
                Objects.toString(response);
                this.session.release();
                this.session.callback.onError(1);
                return;
            }
            AdStateStore.getInstance().recordResponse(this.session.cacheKey, response.getRequestKey());
            this.session.selector.addResponse(response);
            this.session.requestAd();
        }
    }
}
