/*
 * Draws the strip above the board: the top-bar.png image with the puzzle title, a running clock
 * and a sound toggle, laid out left to right in one table row. Its size is fixed by the image, and
 * PlayScreen places the board and word list from it.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import game.GameContext;
import model.GameState;
import widget.ClockLabel;

public final class TopBar extends Table {

    public final Texture background;

    public TopBar(GameContext game) {

        this.background = game.getTexture("top-bar.png");
        // The bar's dimensions come from the top-bar.png texture, so a different image changes the
        // layout in PlayScreen.
        this.setSize(this.background.getWidth(), this.background.getHeight());
        Label.LabelStyle labelStyle = new Label.LabelStyle(game.smallFont, Color.WHITE);

        GameState state = game.state;
        Label label = new Label(state.level.puzzle.getTitle(game), labelStyle);
        // Long titles are cut with "..." because the expanded title cell takes only the width the
        // clock and button leave.
        label.setEllipsis("...");
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-sound.png")));
        buttonStyle.checked = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-mute.png")));
        Button buttonSound = new Button(buttonStyle);
        // Checked means muted, so the button starts checked when sound is off.
        buttonSound.setChecked(!game.soundEnabled);
        buttonSound.addListener(new SoundToggleListener(game, buttonSound));
        this.padLeft(32.0F);
        this.padRight(32.0F);
        Cell labelCell = this.add(label);
        labelCell.expandX();
        labelCell.fillX();
        this.add(new ClockLabel(state, labelStyle)).padLeft(16.0F);
        this.add(buttonSound).padLeft(32.0F);
    }

    @Override
    public final void draw(Batch batch, float deltaTime) {
        // Resets the batch tint so a colour left by an earlier draw does not tint the background;
        // the image is drawn first so the title, clock and button appear over it.
        batch.setColor(Color.WHITE);
        batch.draw(this.background, this.getX(), this.getY(), this.getWidth(), this.getHeight());
        super.draw(batch, deltaTime);
    }
}
