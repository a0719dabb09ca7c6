/*
 * Saves the language picked in a ChoiceDialog as a preference and redraws the options scene. The
 * chosen index maps to a code through Languages.codes, so it must be within that list's range.
 */
package app.board;

import game.GameContext;
import model.Languages;
import model.Settings;

public final class LanguageListener implements ChoiceDialog.Listener {

    public final GameContext game;
    public final OptionsScene scene;

    public LanguageListener(GameContext game, OptionsScene scene) {
        this.game = game;
        this.scene = scene;
    }

    @Override
    public final void onChoice(int index) {
        Settings settings = this.game.settings;
        String code = Languages.codes.get(index);
        settings.preferences.edit().putString("QuickGameLanguage", code).apply();
        this.scene.refresh();
    }
}
