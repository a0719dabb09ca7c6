package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * The result screen's button that goes on: after the last level of a pack to the pack list,
 * otherwise to the next puzzle (a new board with the same options for a quick game).
 */
public final class NextClickListener extends ChangeListener {
    public final LevelCompleteScreen screen;
    public final boolean isCategory;

    public NextClickListener(LevelCompleteScreen screen, boolean isCategory) {
        this.screen = screen;
        this.isCategory = isCategory;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        if (isCategory) {
            screen.app.setScreen(new PackListScreen(screen.app));
        } else {
            screen.state.start(screen.result.puzzle.getNext());
        }
    }
}
