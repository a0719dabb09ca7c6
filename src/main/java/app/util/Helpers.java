package app.util;

/**
 * Two small helpers: joining three strings, and the proto number of a debug log count id (an enum
 * kept as ints, whose number is its value).
 */
public final class Helpers {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /** The proto number of a count id, the same as its value. */
    public static int countIdNumber(int id) {
        return id;
    }
}
