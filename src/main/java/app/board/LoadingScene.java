/*
 * Shows a full-area popup whose content holds an endlessly spinning icon, and swaps the inherited
 * slide-in for a quick fade so the overlay appears in place.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.GameContext;

public class LoadingScene extends PopupScene
{
    public static final class Spinner extends Image {
        public Spinner(GameContext game)
        {
            super(game.getTexture("loading.png"));
            // Centering the origin makes the rotation pivot on the middle of the image rather than
            // on its bottom-left corner.
            setOriginX(getWidth() / 2);
            setOriginY(getHeight() / 2);

            RotateByAction rotate = Actions.action(RotateByAction.class);
            rotate.setAmount(-360);
            rotate.setDuration(0.6f);
            // Null interpolation gives linear timing, so each 0.6 s turn runs at constant speed
            // and the forever loop shows no hitch between turns.
            rotate.setInterpolation(null);

            addAction(Actions.forever(rotate));
        }
    }

    public LoadingScene(GameContext game)
    {
        super(game);

        content.add(new Spinner(game));
    }

    @Override
    public final void transitionIn(float width, float height)
    {
        setBounds(0, 0, width, height);
        setColor(1, 1, 1, 0);

        AlphaAction alpha = Actions.action(AlphaAction.class);
        alpha.setAlpha(1);
        alpha.setDuration(0.1f);
        alpha.setInterpolation(null);

        addAction(alpha);
    }
}
