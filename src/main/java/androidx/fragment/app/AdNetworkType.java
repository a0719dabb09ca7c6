package androidx.fragment.app;

/**
 * The ordinal of an ad network type (f0_2.a), the mediation code's adapter index.
 */
public final class AdNetworkType {
    public static int indexOf(int networkType) {
        return f0_2.a(networkType);
    }
}
