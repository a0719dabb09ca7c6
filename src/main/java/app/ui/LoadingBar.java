package app.ui;

import com.badlogic.gdx.math.MathUtils;

/** A loading bar's fill, from 0 (empty) to 1 (full). */
public final class LoadingBar {
    public float progress;

    public void update(float progress) {
        this.progress = MathUtils.clamp(progress, 0.0F, 1.0F);
    }
}
