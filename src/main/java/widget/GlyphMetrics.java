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
        // Stores halves of the layout's width and height; for example, 10 and 14 give 5.0 and 7.0.
        halfWidth = glyphLayout.width / 2.0f;
        halfHeight = glyphLayout.height / 2.0f;
    }
}
