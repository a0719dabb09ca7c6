package app.util;

/**
 * Enums kept as ints: an enum value is its ordinal plus one.
 */
public final class IntEnums {
    /** The values of an enum with n entries: 1 to n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an enum value. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
