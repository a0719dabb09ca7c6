/*
 * Shows the settings popup over the current screen on each click; unlike the other home-screen
 * buttons it records no analytics event.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

final class SettingsClick extends ChangeListener
{
    private final GameContext game;

    SettingsClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        game.showPopup(new SettingsScene(game));
    }
}
