/*
 * Records a "category" click from the home screen, then replaces the current screen with the pack
 * list, unlike the buttons that open a popup over the menu.
 */
package app.board;

import analytics.Analytics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

final class PlayClick extends ChangeListener
{
    private final GameContext game;

    PlayClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Analytics.trackEvent("homescreen", "click", "category", 1);
        game.setScreen(new PackListScreen(game));
    }
}
