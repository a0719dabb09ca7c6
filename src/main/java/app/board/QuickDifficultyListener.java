package app.board;

import game.GameScreen;
import model.Settings;

public final class QuickDifficultyListener implements ChoiceDialog.Listener {

    public final GameScreen game;
    public final QuickGameMenu menu;

    public QuickDifficultyListener(GameScreen game, QuickGameMenu menu) {
        this.game = game;
        this.menu = menu;
    }

    @Override
    public final void onChoice(int index) {
        Settings settings = this.game.settings;
        settings.preferences.edit().putInt("QuickGameDifficulty", index).apply();
        this.menu.refresh();
    }
}
