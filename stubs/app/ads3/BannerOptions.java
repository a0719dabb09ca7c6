// Stand-in for the ad SDK's banner options (the ad id), built from a builder.
package app.ads3;

import app.ads.AdLocation;

public final class BannerOptions {
    public final AdLocation location;

    public BannerOptions(Builder builder) {
        this.location = builder.location;
    }

    public static final class Builder {
        public AdLocation location;
    }
}
