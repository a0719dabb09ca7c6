package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** A bar filled from the left as far as its progress, from 0 (empty) to 1 (full). */
public final class LoadingBar extends Actor {
    public final Texture fill;
    public float progress;

    public LoadingBar(Texture fill) {
        this.fill = fill;
    }

    public void update(float progress) {
        this.progress = MathUtils.clamp(progress, 0.0F, 1.0F);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(fill, getX(), getY(), getWidth() * progress, getHeight());
    }
}
