package app.board;

import game.GameScreen;

/** The pick-one popup (LevelSelectScene) as the option screens name it. */
public final class ChoiceDialog extends LevelSelectScene {

    /** Hears the index of the name picked. */
    public interface Listener extends LevelSelectScene.LevelListener {
        void onChoice(int index);

        @Override
        default void onSelect(int index) {
            onChoice(index);
        }
    }

    public ChoiceDialog(GameScreen game, String[] names, Listener listener) {
        super(game, names, listener);
    }
}
