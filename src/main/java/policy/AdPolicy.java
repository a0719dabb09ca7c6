package policy;

/**
 * Whether the app may show ads at all; the interstitial helper and the share screen ask it first.
 * Ads are allowed unless something turns them off.
 */
public class AdPolicy {
    public static final AdPolicy policy = new AdPolicy();
    public static final AdPolicy interstitial = policy;

    public volatile boolean allowed = true;

    public boolean isAllowed() {
        return allowed;
    }
}
