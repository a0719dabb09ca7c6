package widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public final class GlyphMetrics {
    public final BitmapFont font;
    public final float halfHeight;
    public final float halfWidth;
    public final String text;

    public GlyphMetrics(char glyph, BitmapFont font) {
        this.font = font;
        text = Character.toString(glyph);
        GlyphLayout glyphLayout = new GlyphLayout(font, text);
        // Stores halves of the layout's d and e; for example, d = 10 and e = 14 give 5.0 and 7.0.
        halfWidth = glyphLayout.width / 2.0f;
        halfHeight = glyphLayout.height / 2.0f;
    }
}
