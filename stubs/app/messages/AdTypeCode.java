// Stand-in for the ad SDK's ad type enum of the request message: ad type 1 is an interstitial,
// 2 a banner.
package app.messages;

import app.common.Preconditions;

public enum AdTypeCode {
    INTERSTITIAL(1), BANNER(2);

    public final int number;

    AdTypeCode(int number) {
        this.number = number;
    }

    public static AdTypeCode fromAdType(int adType) {
        return adType == 1 ? INTERSTITIAL : BANNER;
    }

    public static void reportUnsupported(int adType) {
        Preconditions.reportWarning("Ad type " + adType + " not enabled for this ad id");
    }
}
