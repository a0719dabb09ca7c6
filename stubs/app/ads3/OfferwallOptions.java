// Stand-in for the ad SDK's request built from an ad manager's settings (an AdRequest).
package app.ads3;

import app.ads.AdManager;

public final class OfferwallOptions extends AdRequest {
    public OfferwallOptions(AdManager manager) {
        super(manager);
    }
}
