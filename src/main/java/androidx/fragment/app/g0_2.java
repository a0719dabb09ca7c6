package androidx.fragment.app;

/**
 * The project's own R8 helper (not androidx): string joining and the names and numbers of enums
 * compiled to ints.
 */
public final class g0_2 {
    /** Ad network names by ordinal, in the order of the mediation adapters. */
    private static final String[] NETWORKS = {
            "UNKNOWN", "APPBRAIN", "ADMOB", "FACEBOOK", "CHARTBOOST", "INMOBI", "MOPUB"};

    public static String k(String a, String b, String c) {
        return a + b + c;
    }

    /** The name of an ad network type. */
    public static String q(int networkType) {
        int ordinal = f0_2.a(networkType);
        return ordinal >= 0 && ordinal < NETWORKS.length ? NETWORKS[ordinal] : "null";
    }

    /** The proto number of a count id, the same as its value. */
    public static int i(int id) {
        return id;
    }
}
