package app.board;

import game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class SaveAndQuitListener extends ChangeListener {

    public final GameScreen game;

    public SaveAndQuitListener(GameScreen game) {

        this.game = game;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {

        // The save itself happens in game.saveAndQuit, not here.
        this.game.saveAndQuit.run();
    }
}
