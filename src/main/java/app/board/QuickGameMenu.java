/*
 * Sets up a quick game. Two option rows open ChoiceDialogs for difficulty and snake type, and
 * their listeners store the picked index in preferences and call refresh. refresh rereads the
 * stored language, difficulty and snake type, loads that language's word list and updates the
 * labels. The start button turns the same stored indices into a PuzzleKey and starts it. Each
 * dialog lists entries in the same array order used to read indices back, so an index means the
 * same value in both places.
 */
package app.board;

import android.content.Context;

import com.zalnonex.wordsnake.R;

import game.GameContext;
import model.Difficulty;
import model.Languages;
import model.PuzzleKey;
import model.Settings;
import model.SnakeType;

import java.util.Locale;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class QuickGameMenu extends OptionsScene {

    public final Label difficultyLabel;
    public final Label snakeTypeLabel;

    public QuickGameMenu(GameContext game) {
        super(game);

        this.difficultyLabel = this.addOption("icon-difficulty.png", new ChangeListener() {
            @Override
            public final void changed(ChangeEvent event, Actor actor) {
                QuickGameMenu menu = QuickGameMenu.this;
                String[] names = new String[4];
                // Exactly four names, Difficulty.VALUES[0] to [3], so the dialog index equals the
                // VALUES index read back on start and in refresh.
                for (int i = 0; i < 4; i++) {
                    int difficulty = Difficulty.VALUES[i];
                    names[i] = menu.game.activity.getString(Difficulty.getNameRes(difficulty));
                }

                QuickDifficultyListener listener = new QuickDifficultyListener(game, QuickGameMenu.this);
                GameContext owner = game;
                owner.showPopup(new ChoiceDialog(owner, names, listener));
            }
        });
        this.snakeTypeLabel = this.addOption("icon-difficulty.png", new ChangeListener() {
            @Override
            public final void changed(ChangeEvent event, Actor actor) {
                QuickGameMenu menu = QuickGameMenu.this;
                int length = app.util.IntEnums.values(3).length;
                String[] names = new String[length];
                // Names follow IntEnums.values(3) order, so the stored index looks up the same
                // snake type later.
                for (int i = 0; i < length; i++) {
                    int snakeType = app.util.IntEnums.values(3)[i];
                    names[i] = menu.game.activity.getString(SnakeType.getNameRes(snakeType));
                }

                QuickSnakeTypeListener listener = new QuickSnakeTypeListener(game, QuickGameMenu.this);
                GameContext owner = game;
                owner.showPopup(new ChoiceDialog(owner, names, listener));
            }
        });
        Actor buttonSetup = game.createButton(game.activity.getString(R.string.start_puzzle));
        buttonSetup.addListener(new ChangeListener() {
            @Override
            public final void changed(ChangeEvent event, Actor actor) {
                GameContext owner = QuickGameMenu.this.game;
                Settings settings;
                // With nothing stored, both indices default to 0, giving the first difficulty and
                // snake type; a stored index past the end of either array throws.
                owner.state.start(new PuzzleKey(
                        Difficulty.VALUES[(settings = owner.settings).preferences.getInt("QuickGameDifficulty", 0)],
                        app.util.IntEnums.values(3)[settings.preferences.getInt("QuickGameSnakeType", 0)],
                        1));
            }
        });
        this.content.add(buttonSetup).spaceTop(48.0F);
        // Fills the labels and loads the word list once at construction.
        this.refresh();
    }

    @Override
    public final void refresh() {
        GameContext owner = this.game;
        Settings settings = owner.settings;
        String language = Locale.getDefault().getLanguage();
        // The language code is cut to its first two letters and lowercased; a three-letter code
        // such as "fil" becomes "fi", which falls back to "en" unless Languages.codes holds it.
        String code = (language.length() > 2 ? language.substring(0, 2) : language).toLowerCase(Locale.US);
        String fallback = !Languages.codes.contains(code) ? "en" : code;
        // A stored choice wins over the locale-based fallback.
        String selected = settings.preferences.getString("QuickGameLanguage", fallback);
        // The word list is loaded on every refresh, including after a difficulty or snake type
        // change.
        owner.generator.loadWordList(selected);
        this.languageLabel.setText(Languages.getDisplayName(selected));
        int nameRes = Difficulty.getNameRes(Difficulty.VALUES[settings.preferences.getInt("QuickGameDifficulty", 0)]);
        Context context = owner.activity;
        String difficultyName = context.getString(nameRes);
        this.difficultyLabel.setText(difficultyName);
        String snakeTypeName = context.getString(SnakeType.getNameRes(app.util.IntEnums.values(3)[settings.preferences.getInt("QuickGameSnakeType", 0)]));
        this.snakeTypeLabel.setText(snakeTypeName);
    }
}
