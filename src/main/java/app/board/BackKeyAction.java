package app.board;

import app.board.PauseScreen;

import game.GameContext;

/** One Runnable for jobs of the game, chosen by kind: 2 is the play screen's back action. */
public final class BackKeyAction implements Runnable {
    public final GameContext game;
    public final int kind;

    public BackKeyAction(GameContext game, int kind) {
        this.game = game;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // Back during play opens the pause popup.
                game.showPopup(new PauseScreen(game));
                break;
            default:
                break;
        }
    }
}
