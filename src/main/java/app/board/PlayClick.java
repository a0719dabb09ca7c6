package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import analytics.Analytics;
import game.GameScreen;

/**
 * Logs the click, then replaces the home screen with the category scene.
 */
final class PlayClick extends ChangeListener
{
    private final GameScreen game;

    PlayClick(GameScreen game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.logEvent("homescreen", "click", "category", 1);
        game.setScreen(new PackListScreen(game));
    }
}
