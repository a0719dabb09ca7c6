package androidx.fragment.app;

/**
 * The project's own R8 helper (not androidx): the border width in dp of a border style, an enum
 * compiled to ints. Values 0 and 1 draw no frame; the others are as wide as their ordinal.
 */
public final class e0_2 {
    public static int a(int borderStyle) {
        return f0_2.a(borderStyle);
    }
}
