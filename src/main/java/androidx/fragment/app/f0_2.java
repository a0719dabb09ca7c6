package androidx.fragment.app;

/**
 * The project's own R8 helper for enums compiled to ints (not androidx): an enum value is its
 * ordinal plus one.
 */
public final class f0_2 {
    /** The values of an enum with n entries: 1 to n. */
    public static int[] b(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an enum value. */
    public static int a(int value) {
        return value - 1;
    }
}
