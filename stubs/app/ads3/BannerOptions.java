// Stand-in for the ad SDK's banner options (the ad id), built from a builder.
package app.ads3;

public final class BannerOptions {
    public BannerOptions(Builder builder) {
    }

    public static final class Builder {
    }
}
