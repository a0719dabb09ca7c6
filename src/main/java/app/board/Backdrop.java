package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

import game.GameContext;

/**
 * The backdrop of a screen, its first child: background.jpg over the whole screen, and the named
 * overlay (such as snakes.png) over it when one is given.
 */
public final class Backdrop extends Widget {
    public final Texture background;
    public final Texture overlay;

    public Backdrop(GameContext game, String overlay) {
        this.background = game.getTexture("background.jpg");
        this.overlay = overlay == null ? null : game.getTexture(overlay);
        setFillParent(true);
        setTouchable(Touchable.disabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(background, getX(), getY(), getWidth(), getHeight());
        if (overlay != null) {
            batch.draw(overlay, getX(), getY(), getWidth(), getHeight());
        }
    }
}
