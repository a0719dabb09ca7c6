// Stand-in for the ad SDK's loader of a banner from its own ad server when no mediated banner is
// configured. The ad server can't be had: the listener hears that no banner was loaded.
package app.ads3;

import app.common.UiUtils;

public final class FallbackBannerLoader {
    public final BannerRequest.Listener listener;

    public FallbackBannerLoader(BannerRequest.Listener listener, BannerOptions options) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            UiUtils.postToMain(() -> listener.onLoaded(false));
        }
    }
}
