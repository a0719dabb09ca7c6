package ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

/**
 * The splash: the tornado with the logo in front, both centred while the game loads. targetX and
 * targetY are where GameRenderer moves them once loading is done: the middle of the upper part.
 */
public final class SplashActor extends Group {
    public final Image tornado;
    public final Image logo;
    public float targetX;
    public float targetY;

    public SplashActor(Drawable tornado, Drawable logo) {
        this.tornado = new Image(tornado);
        this.logo = new Image(logo);
        addActor(this.tornado);
        addActor(this.logo);
    }

    @Override
    protected void sizeChanged() {
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        tornado.setPosition(centerX, centerY, Align.center);
        logo.setPosition(centerX, centerY, Align.center);
        targetX = centerX;
        targetY = getHeight() * 2 / 3;
    }
}
