package callbacks;

import app.board.MainMenuScene;

import game.GameRenderer;

/** An R8 lambda class of the game, switching on kind: 1 ends the splash with the home menu. */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                GameRenderer renderer = (GameRenderer) target;
                renderer.screen.setScreen(new MainMenuScene(renderer.screen));
                break;
            default:
                break;
        }
    }
}
