/*
 * Builds the pause popup: a vote notice, then buttons to continue, start the next puzzle, quit,
 * and save and quit. The button handlers act on the shared GameContext and its GameState. After
 * the next puzzle starts, updateButtons rereads the new level, so the vote notice and the next
 * button's disabled state follow it. The constructor calls updateButtons last, once every cell
 * exists.
 */
package app.board;

import android.content.Context;

import com.zalnonex.wordsnake.R;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import game.GameContext;
import model.GameState;
import model.PackPuzzle;
import model.Puzzle;

public final class PauseScreen extends PopupScene {

    public final GameContext game;

    public final Label votesLabel;

    public final TextButton nextButton;

    public PauseScreen(GameContext game) {
        super(game);

        this.game = game;
        // The label starts empty; updateButtons fills or clears it.
        this.votesLabel = new Label(null, new Label.LabelStyle(game.mainFont, GameContext.shadowColor));
        votesLabel.setWrap(true);
        votesLabel.setAlignment(Align.top);

        Context context = game.activity;
        Actor buttonToContinue = game.createButton(context.getString(R.string.continue_game));
        buttonToContinue.addListener(new ChangeListener() {
            @Override
            public final void changed(ChangeEvent event, Actor actor) {
                game.closePopup(PauseScreen.this);
            }
        });
        GameState state = game.state;
        this.nextButton = game.createButton(state.getNextLabel());
        this.nextButton.addListener(new ChangeListener() {
            @Override
            public final void changed(ChangeEvent event, Actor actor) {
                // state is the GameState captured at construction, but its level is read at click
                // time, so the next puzzle follows whatever level is current.
                GameState current = state;
                current.start(current.level.puzzle.getNext());
                PauseScreen.this.updateButtons();
            }
        });
        Actor buttonExit = game.createButton(state.getQuitLabel());
        buttonExit.addListener(new QuitListener(state));
        Table buttonList = this.content;
        // The vote label's 512 width sets the column, and fillX stretches every button to that
        // width.
        buttonList.defaults().fillX();
        buttonList.add(votesLabel).width(512.0F);
        buttonList.row();
        buttonList.add(buttonToContinue);
        buttonList.row();
        buttonList.add(nextButton).spaceTop(8.0F);
        buttonList.row();
        buttonList.add(buttonExit).spaceTop(8.0F);
        Actor exitWithSavingButton = game.createButton(context.getString(R.string.save_and_quit));
        exitWithSavingButton.addListener(new SaveAndQuitListener(game));
        // The light blue tint and the 48 gap set this button apart from the others.
        exitWithSavingButton.setColor(0.7F, 0.7F, 1.0F, 1.0F);
        buttonList.row();
        buttonList.add(exitWithSavingButton).spaceTop(48.0F);
        // Must run after the vote label is added, since updateButtons looks up its cell in the
        // table.
        this.updateButtons();
    }

    public final void updateButtons() {
        GameContext owner = this.game;
        GameState state = owner.state;
        int nextVotes = state.level.votes.count;
        Table buttonList = this.content;
        Label label;
        if (nextVotes > 0) {
            label = this.votesLabel;
            label.setText(owner.activity.getString(R.string.next_puzzle_voted2));
            label.setVisible(true);
            // A 64 high cell is kept for the notice only when the level has at least one vote.
            buttonList.getCell(label).height(64.0F);
        } else {
            label = this.votesLabel;
            label.setText(null);
            label.setVisible(false);
            // A hidden label gets a zero-height cell, so no blank gap stays above the buttons.
            buttonList.getCell(label).height(0.0F);
        }

        Puzzle puzzle = state.level.puzzle;
        // allow is true when the puzzle is final, or is a PackPuzzle whose record time is 0 or
        // less; any other puzzle gives false.
        boolean allow = !(!puzzle.isFinal() && (!(puzzle instanceof PackPuzzle) || state.game.getRecordTime(puzzle.getId()) > 0L));
        this.nextButton.setDisabled(allow);
    }

}
