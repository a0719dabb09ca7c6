// Stand-in for the ad SDK's banner controller: so far only the options that app.ads.AdTask sets.
package app.ads;

import app.ads3.AdSettings;

public final class AdController {
    public final AdSettings.Options options = new AdSettings.Options();
}
