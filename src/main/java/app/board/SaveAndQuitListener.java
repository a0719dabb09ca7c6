package app.board;

import game.GameScreen;

public final class SaveAndQuitListener extends g4.d_2 {

    public final GameScreen game;

    public SaveAndQuitListener(GameScreen game) {

        this.game = game;
    }

    @Override
    public final void b() {

        // The save itself happens in game.saveAndQuit, not here.
        this.game.saveAndQuit.run();
    }
}
