package app.board;

import android.content.Context;

import com.zalnonex.wordsnake.R;

import game.GameScreen;
import model.GameState;
import model.PackPuzzle;
import model.Puzzle;

/**
 * Pause dialog with continue, next puzzle, quit and save-and-quit buttons, plus a note when the
 * next puzzle has votes.
 */
public final class PauseScreen extends BackgroundScene {

    public final GameScreen game;

    public final f4.h_2 votesLabel;

    public final f4.z_2 nextButton;

    public PauseScreen(GameScreen game) {
        super(game);

        this.game = game;
        this.votesLabel = new f4.h_2(null, new f4.h_2.a_2(game.mainFont, GameScreen.shadowColor));
        votesLabel.C = true;
        votesLabel.f();
        votesLabel.L(2);

        Context context = game.context;
        d4.b_2 buttonToContinue = game.createButton(context.getString(R.string.continue_game));
        buttonToContinue.m(new g4.d_2() {
            @Override
            public final void b() {
                game.hideDialog(PauseScreen.this);
            }
        });
        GameState state = game.loader;
        this.nextButton = game.createButton(state.getNextLabel());
        this.nextButton.m(new g4.d_2() {
            @Override
            public final void b() {
                GameState current = state;
                // The buttons are refreshed right away because starting a puzzle changes the votes
                // and whether next is allowed.
                current.start(current.level.puzzle.getNext());
                PauseScreen.this.updateButtons();
            }
        });
        d4.b_2 buttonExit = game.createButton(state.getQuitLabel());
        buttonExit.m(new QuitListener(state));
        f4.y buttonList = this.table;
        buttonList.G.o = f4.c_2.L;
        buttonList.U(votesLabel).j(512.0F);
        buttonList.e0();
        buttonList.U(buttonToContinue);
        buttonList.e0();
        buttonList.U(nextButton).i(8.0F);
        buttonList.e0();
        buttonList.U(buttonExit).i(8.0F);
        d4.b_2 exitWithSavingButton = game.createButton(context.getString(R.string.save_and_quit));
        exitWithSavingButton.m(new SaveAndQuitListener(game));
        exitWithSavingButton.z(0.7F, 0.7F, 1.0F);
        buttonList.e0();
        buttonList.U(exitWithSavingButton).i(48.0F);
        // Runs last, after votesLabel and nextButton are both in the table.
        this.updateButtons();
    }

    public final void updateButtons() {
        GameScreen owner = this.game;
        GameState state = owner.loader;
        int nextVotes = state.level.votes.count;
        f4.y buttonList = this.table;
        f4.h_2 label;
        // With no votes the text is cleared and the same cell gets 0 instead of 64, so its row
        // takes no room.
        if (nextVotes > 0) {
            label = this.votesLabel;
            label.N(owner.context.getString(R.string.next_puzzle_voted2));
            label.g = true;
            buttonList.c0(label).g(64.0F);
        } else {
            label = this.votesLabel;
            label.N(null);
            label.g = false;
            buttonList.c0(label).g(0.0F);
        }

        Puzzle puzzle = state.level.puzzle;
        // allow is true when the puzzle is final, or is a PackPuzzle whose getPuzzleTime is 0 or
        // less; any other puzzle gives false.
        boolean allow = !(!puzzle.isFinal() && (!(puzzle instanceof PackPuzzle) || state.game.getPuzzleTime(puzzle.getId()) > 0L));
        this.nextButton.r0 = allow;
    }

}
