package z0;

import app.board.BackgroundScene;

import game.GameScreen;

/** An R8 lambda class of the game, switching on kind: 1 closes a popup (its back action). */
public final class ScreenTask implements Runnable {
    public final int kind;
    public final Object scene;
    public final GameScreen game;

    public ScreenTask(int kind, Object scene, GameScreen game) {
        this.kind = kind;
        this.scene = scene;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                game.bringToFront((BackgroundScene) scene);
                break;
            default:
                break;
        }
    }
}
