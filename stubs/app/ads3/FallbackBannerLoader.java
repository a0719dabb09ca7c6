// Stand-in for the ad SDK's loader of a banner from its own ad server when no mediated banner is
// configured: the banner of the options loads its house banner.
package app.ads3;

public final class FallbackBannerLoader {
    public final BannerOptions options;

    public FallbackBannerLoader(BannerRequest.Listener listener, BannerOptions options) {
        this.options = options;
    }

    public void start() {
        options.banner.loadAd();
    }
}
