/*
 * Handles a press on one level tile. It saves the list's scroll position and builds a PackPuzzle
 * for the tile's pack and index. It then opens a RecordDialog when the level has a stored time, or
 * starts the puzzle at once.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;
import model.PackPuzzle;

public final class LevelClickListener extends ChangeListener
{
    public final LevelListScreen screen;
    
    public final int index;
    
    public final long record;
    
    public LevelClickListener(final LevelListScreen screen, final int index, final long record)
    {
        this.screen = screen;
        this.index = index;
        this.record = record;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor)
    {
        final LevelListScreen screen = this.screen;
        // Kept in the static field so the rebuilt list reopens at the same place.
        LevelListScreen.scrollOffset = screen.scrollPane.getScrollY();
        final PackPuzzle puzzle = new PackPuzzle(screen.pack, index);
        final GameContext app = screen.app;
        
        // Levels that already have a time open a dialog first
        if (record > 0L)
        {
            app.showPopup(new RecordDialog(app, puzzle));
        }
        else
        {
            app.state.start(puzzle);
        }
    }
}
