package strings;

/**
 * String building: the end of a StringBuilder chain (appends two strings and returns the text), and
 * three strings joined.
 */
public final class StringBuilders {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
