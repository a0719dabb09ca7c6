/*
 * Replaces the current screen with a Tutorial5Screen built with a null second argument;
 * SettingsScene attaches this to its tutorial button.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

final class TutorialClick extends ChangeListener
{
    private final GameContext game;

    TutorialClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        game.setScreen(new Tutorial5Screen(game, null));
    }
}
