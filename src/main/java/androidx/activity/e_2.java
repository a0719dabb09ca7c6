package androidx.activity;

/**
 * The project's own R8 helper (not androidx): the end of a StringBuilder chain.
 */
public final class e_2 {
    public static String a(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
