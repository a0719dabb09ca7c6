package app.util;

/**
 * The border width in dp of a screen's border style, an enum kept as ints. Styles 0 and 1 draw no
 * frame; the others are as wide as their ordinal.
 */
public final class BorderStyles {
    public static int width(int borderStyle) {
        return IntEnums.ordinal(borderStyle);
    }
}
