package ads;

/**
 * Whether the app may show interstitials at all; the interstitial helper and the share screen ask
 * it first. Nothing in the app turns them off.
 */
public class AdPolicy {
    public static final AdPolicy interstitial = new AdPolicy();

    public boolean isAllowed() {
        return true;
    }
}
