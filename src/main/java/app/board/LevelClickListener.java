package app.board;

import model.PackPuzzle;
import game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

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
        // Saved so that rebuilding this pack's list restores the same scroll position.
        LevelListScreen.scrollOffset = screen.scrollPane.getScrollY();
        // index is the 0-based position in the pack's levels.
        final PackPuzzle puzzle = new PackPuzzle(screen.pack, index);
        final GameScreen app = screen.app;
        
        // Levels that already have a time open a dialog first
        if (record > 0L)
        {
            app.addActor(new RecordDialog(app, puzzle));
        }
        else
        {
            // Levels without a time start at once.
            app.loader.start(puzzle);
        }
    }
}
