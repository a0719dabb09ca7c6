package app.board;

import game.GameContext;

/**
 * One Runnable for small jobs of the screens, chosen by kind: 1 closes a popup (its back action).
 */
public final class PopupBackTask implements Runnable {
    public final int kind;
    public final Object scene;
    public final GameContext game;

    public PopupBackTask(int kind, Object scene, GameContext game) {
        this.kind = kind;
        this.scene = scene;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                game.closePopup((PopupScene) scene);
                break;
            default:
                break;
        }
    }
}
