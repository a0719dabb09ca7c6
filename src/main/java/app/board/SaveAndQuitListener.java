/*
 * A button listener that runs the shared saveAndQuit action held by GameContext on every change
 * event, using nothing from the event.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

public final class SaveAndQuitListener extends ChangeListener {

    public final GameContext game;

    public SaveAndQuitListener(GameContext game) {

        this.game = game;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {

        this.game.saveAndQuit.run();
    }
}
