// Stand-in for the ad SDK's state of a banner view for mediated banners: who hears the request,
// the banner's options and the loader of the fallback banner.
package app.ads;

import app.ads3.BannerOptions;
import app.ads3.BannerRequest;
import app.ads3.FallbackBannerLoader;

public final class BannerState {
    public BannerRequest.Listener requestListener;
    public BannerOptions.Builder optionsBuilder = new BannerOptions.Builder();
    public FallbackBannerLoader fallbackLoader;
}
