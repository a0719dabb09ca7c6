package puzzle;

import app.boggle.PuzzleController;

import model.GameState;
import model.PuzzleKey;

/** A game waiting for the board of one key (PuzzleController.pending). */
public final class PuzzleRequest implements PuzzleController.PndTask {
    public final GameState state;
    public final PuzzleKey slot;

    public PuzzleRequest(GameState state, PuzzleKey slot) {
        this.state = state;
        this.slot = slot;
    }
}
