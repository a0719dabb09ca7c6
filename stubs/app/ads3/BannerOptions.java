// Stand-in for the ad SDK's banner options, built from a builder: the banner that a fallback
// loads.
package app.ads3;

public final class BannerOptions {
    public final BannerController banner;

    public BannerOptions(Builder builder) {
        this.banner = builder.banner;
    }

    public static final class Builder {
        public BannerController banner;
    }
}
