// Stand-in for the ad SDK's ad type names, the prefix of a mediation config's cache key.
package app.request;

public final class AdTypeUtil {
    public static String keyPrefix(int adType) {
        return adType == 1 ? "interstitial" : adType == 2 ? "banner" : "type" + adType;
    }
}
