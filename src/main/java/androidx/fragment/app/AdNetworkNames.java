package androidx.fragment.app;

/**
 * The names of ad network types (g0_2.q) under the names the mediation code calls.
 */
public final class AdNetworkNames {
    public static String nameOf(int networkType) {
        return g0_2.q(networkType);
    }

    public static String describe(int networkType) {
        return g0_2.q(networkType);
    }
}
