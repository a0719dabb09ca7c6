package strings;

/**
 * The end of a StringBuilder chain: appends two strings and returns the text.
 */
public final class StringBuilders {
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
