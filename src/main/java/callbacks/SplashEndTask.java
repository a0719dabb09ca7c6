package callbacks;

import app.board.MainMenuScene;

import game.GameRenderer;

/**
 * One Runnable for small jobs of the game, chosen by kind: 1 ends the splash with the home menu.
 */
public final class SplashEndTask implements Runnable {
    public final Object target;
    public final int kind;

    public SplashEndTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                GameRenderer renderer = (GameRenderer) target;
                renderer.game.setScreen(new MainMenuScene(renderer.game));
                break;
            default:
                break;
        }
    }
}
