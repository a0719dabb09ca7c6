package tracking;

import android.app.Activity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import tracking.ProgressTracker;

/**
 * Stands in for the ad SDK's 130x130 promotion button in the home menu's bottom-left corner: it
 * shows a plain placeholder square (no ad is loaded here).
 */
public class PuzzleView extends Actor {
    private Texture placeholder;

    public PuzzleView(Activity activity, ProgressTracker tracker) {
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (placeholder == null) {
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(new Color(0xf0a030ff));
            pixmap.fill();
            placeholder = new Texture(pixmap);
            pixmap.dispose();
        }
        batch.setColor(1, 1, 1, parentAlpha);
        batch.draw(placeholder, getX(), getY(), getWidth(), getHeight());
    }
}
