/*
 * Builds a table with the banner.png texture as its background and one cell holding a centred
 * white label in the title font.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import game.GameContext;

/** A screen's title: the text on banner.png. */
public final class Title extends Table {
    public final Label label;

    public Title(GameContext game, String text) {
        setBackground(new TextureRegionDrawable(new TextureRegion(game.getTexture("banner.png"))));
        label = new Label(text, new Label.LabelStyle(game.titleFont, Color.WHITE));
        label.setAlignment(Align.center);
        label.setEllipsis("...");
        // expandX and fillX stretch the cell and label across the table, inset by 16 on each side,
        // so the text centres over the whole banner.
        add(label).expandX().fillX().pad(16);
    }
}
