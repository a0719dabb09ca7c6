package puzzle;

import app.boggle.PuzzleController;

import model.GameState;
import model.PuzzleKey;

/** A game waiting for the board of one key (PuzzleController.pending). */
public final class PuzzleRequest implements PuzzleController.PendingRequest {
    public final GameState state;
    public final PuzzleKey key;

    public PuzzleRequest(GameState state, PuzzleKey slot) {
        this.state = state;
        this.key = slot;
    }
}
