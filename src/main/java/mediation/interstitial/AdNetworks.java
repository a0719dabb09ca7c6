package mediation.interstitial;

/**
 * The ad networks of the mediation config, kept as ints: a network type is its ordinal plus one
 * (ordinal 1 is AppBrain, 2 AdMob, ... in the order of the adapters).
 */
public final class AdNetworks {
    private static final String[] NAMES = {
            "UNKNOWN", "APPBRAIN", "ADMOB", "FACEBOOK", "CHARTBOOST", "INMOBI", "MOPUB"};

    private AdNetworks() {
    }

    /** The name of an ad network type, or "null" for a type it doesn't know. */
    public static String name(int networkType) {
        int ordinal = networkType - 1;
        return ordinal >= 0 && ordinal < NAMES.length ? NAMES[ordinal] : "null";
    }
}
