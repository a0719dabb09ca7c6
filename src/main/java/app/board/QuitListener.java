package app.board;

import analytics.Analytics;
import model.GameState;
import model.Level;
import model.Puzzle;

public final class QuitListener extends g4.d_2 {

    public final GameState state;

    public QuitListener(GameState state) {

        this.state = state;
    }

    @Override
    public final void b() {

        GameState current = this.state;
        Level level = current.level;
        Puzzle puzzle = level.puzzle;
        int found = level.foundWords.e;
        // Only partly solved puzzles are reported: quitting with no words found, or with all of
        // them found, sends no event.
        if (found > 0 && found < level.board.words.length)
            Analytics.trackEvent("puzzle", "quit", puzzle.getId(), found);

        current.quit();
    }
}
