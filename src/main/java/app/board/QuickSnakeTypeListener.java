/*
 * Stores the snake type picked in a ChoiceDialog under "QuickGameSnakeType" and refreshes the
 * quick game menu. The raw dialog index is saved, and QuickGameMenu maps it back through
 * IntEnums.values(3).
 */
package app.board;

import game.GameContext;
import model.Settings;

public final class QuickSnakeTypeListener implements ChoiceDialog.Listener {

    public final GameContext game;
    public final QuickGameMenu menu;

    public QuickSnakeTypeListener(GameContext game, QuickGameMenu menu) {
        this.game = game;
        this.menu = menu;
    }

    @Override
    public final void onChoice(int index) {
        Settings settings = this.game.settings;
        settings.preferences.edit().putInt("QuickGameSnakeType", index).apply();
        this.menu.refresh();
    }
}
