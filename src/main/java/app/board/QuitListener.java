/*
 * Quits the current puzzle when clicked, first sending an analytics event if it is partly solved:
 * 3 of 10 words found sends the value 3, while 0 or all 10 found sends nothing.
 */
package app.board;

import analytics.Analytics;
import model.GameState;
import model.Level;
import model.Puzzle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class QuitListener extends ChangeListener {

    public final GameState state;

    public QuitListener(GameState state) {

        this.state = state;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {

        GameState current = this.state;
        Level level = current.level;
        Puzzle puzzle = level.puzzle;
        int found = level.foundWords.size;
        if (found > 0 && found < level.board.words.length)
            Analytics.trackEvent("puzzle", "quit", puzzle.getId(), found);

        current.quit();
    }
}
