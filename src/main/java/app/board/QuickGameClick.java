package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then lays the quick game menu over the current screen.
 */
final class QuickGameClick extends ChangeListener
{
    private final GameScreen game;

    QuickGameClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.logEvent("homescreen", "click", "quick", 1);
        game.addActor(new QuickGameMenu(game));
    }
}
