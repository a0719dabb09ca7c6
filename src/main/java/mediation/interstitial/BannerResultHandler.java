/*
 * Receives the mediation config fetched for a banner, and either starts mediation or falls back.
 * If the config has ads, its request key is recorded, the config goes to the selector, and
 * loadNext starts the first attempt. If the config is null or has no ads, the controller is reset
 * and a fallback banner loader is started instead. Nothing happens once the mediator is destroyed.
 */
package mediation.interstitial;

import app.ads.BannerState;
import app.ads.BannerViewHost;
import app.ads3.BannerController;
import app.ads3.BannerOptions;
import app.ads3.BannerRequest;
import app.ads3.FallbackBannerLoader;
import app.common.ValueCallback;
import app.proto.MediationConfig;

import java.util.Objects;

/**
 * Handles the mediation config of a banner. Without any mediated ads, a fallback banner is loaded.
 */
public final class BannerResultHandler implements ValueCallback {
    public final BannerMediator mediator;

    public BannerResultHandler(BannerMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public void accept(Object value) {
        MediationConfig response = (MediationConfig) value;
        BannerMediator mediator = this.mediator;
        if (!mediator.destroyed) {
            // The null check comes first, so getAds is never called on a null config.
            if (response != null && response.getAds().size() != 0) {
                AdStateStore.getInstance().recordResponse(mediator.key, response.getRequestKey());
                mediator.selector.addResponse(response);
                mediator.loadNext();
            } else {
                Objects.toString(response);
                BannerController controller = ((BannerController.Callback) mediator.listener).controller;
                controller.reset();
                // This cast requires the controller's host to be a BannerViewHost, whose state
                // holds the request listener and the options builder that the fallback reuses.
                BannerState state = ((BannerViewHost) controller.host).state;
                BannerRequest.Listener requestListener = state.requestListener;
                BannerOptions.Builder optionsBuilder = state.optionsBuilder;
                BannerOptions options = new BannerOptions(optionsBuilder);
                FallbackBannerLoader loader = new FallbackBannerLoader(requestListener, options);
                state.fallbackLoader = loader;
                loader.start();
            }
        }
    }
}
