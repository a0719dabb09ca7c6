// Stand-in for the ad SDK's banner settings: so far only the ad id option that app.ads.AdTask sets.
package app.ads3;

import app.ads.AdLocation;

public final class AdSettings {
    public static final class Options {
        public AdLocation adId;
    }
}
