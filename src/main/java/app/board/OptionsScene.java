package app.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import game.GameContext;
import model.Languages;

/**
 * Popup of options, one row each: an icon button that opens the choice and a label showing the
 * chosen value. The first row is the language. Subclasses add rows and fill the labels in
 * refresh, which this constructor does not call.
 */
public class OptionsScene extends PopupScene {
    public final GameContext game;
    public final Label languageLabel;

    public OptionsScene(final GameContext game) {
        super(game);
        this.game = game;
        this.languageLabel = addOption("icon-language.png", new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                String[] names = Languages.names.toArray(new String[0]);
                game.showPopup(new ChoiceDialog(game, names,
                        new LanguageListener(game, OptionsScene.this)));
            }
        });
    }

    /** Adds a row for one option and returns the label of its value. */
    public final Label addOption(String icon, ChangeListener listener) {
        ImageButton.ImageButtonStyle style =
                new ImageButton.ImageButtonStyle(game.createButtonStyle("btn-small.png"));
        style.imageUp = new TextureRegionDrawable(new TextureRegion(game.getTexture(icon)));
        ImageButton button = new ImageButton(style);
        button.addListener(listener);
        Label label = new Label(null, new Label.LabelStyle(game.mainFont, GameContext.shadowColor));
        Table row = new Table();
        row.add(button);
        row.add(label).expandX().left().padLeft(16);
        content.add(row).fillX().spaceTop(16);
        content.row();
        return label;
    }

    /** Shows the current values in the labels. */
    public void refresh() {
    }
}
