package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

/**
 * Textures made next to the fonts. prepare gives the plain white texture that scenes tint to dim
 * or fill areas (GameContext.fillTexture); a texture already made is kept.
 */
public final class FontTextures {
    public static Texture prepare(Texture texture) {
        if (texture != null) {
            return texture;
        }
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        Texture white = new Texture(pixmap);
        pixmap.dispose();
        return white;
    }
}
