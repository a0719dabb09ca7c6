package widget;

import n3.b_2;
import n3.d_2;

public final class GlyphMetrics {
    public final b_2 font;
    public final float halfHeight;
    public final float halfWidth;
    public final String text;

    public GlyphMetrics(char glyph, b_2 font) {
        this.font = font;
        text = Character.toString(glyph);
        d_2 glyphLayout = new d_2(font, text);
        // Stores halves of the layout's d and e; for example, d = 10 and e = 14 give 5.0 and 7.0.
        halfWidth = glyphLayout.d / 2.0f;
        halfHeight = glyphLayout.e / 2.0f;
    }
}
