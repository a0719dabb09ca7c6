/*
 * Records a "quick" click from the home screen, then shows the quick game menu as a popup, so the
 * home screen stays underneath rather than being replaced.
 */
package app.board;

import analytics.Analytics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

final class QuickGameClick extends ChangeListener
{
    private final GameContext game;

    QuickGameClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.trackEvent("homescreen", "click", "quick", 1);
        game.showPopup(new QuickGameMenu(game));
    }
}
