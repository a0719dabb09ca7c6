/*
 * Joins two strings with String.concat, which throws on null.
 */
package strings;

/**
 * String helpers.
 */
public final class Names {
    public static String concat(String a, String b) {
        return a.concat(b);
    }
}
