package policy;

/**
 * Whether the app may show ads at all; the interstitial helper and the share screen ask it first.
 * Nothing in the app turns them off.
 */
public class AdPolicy {
    public static final AdPolicy policy = new AdPolicy();
    public static final AdPolicy interstitial = policy;

    public boolean isAllowed() {
        return true;
    }
}
