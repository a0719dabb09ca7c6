/*
 * Plays a looping reveal of a solution path on the inherited board. A repeating action ticks every
 * 0.4 seconds; each tick adds the next cell to pendingCells, picks the highlight or dim color and
 * invalidates the overlay layer. The overlay's drawContent then draws pendingCells in
 * currentColor, so step, pendingCells and currentColor are the state shared between the tick and
 * the drawing.
 */
package app.board;

import app.model.Cell;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Array;
import game.GameContext;
import model.Board;

public final class AnimatedBoard extends BoardActor
{
    public final FboLayer overlay;
    
    public final Array<Cell> pendingCells = new Array<Cell>();
    
    public Color currentColor = highlightColor;
    
    /**
     * Index of the next cell to reveal; -1 gives one empty tick before the first cell.
     */
    public int step = -1;
    
    public AnimatedBoard(final GameContext app, final Board solution, final Array<Cell> cells)
    {
        super(app, solution);
        
        // Reveals one solution cell per step, holds the full path for a few steps, then restarts
        ParallelAction sequence = Actions.action(SequenceAction.class);
        sequence.addAction(Actions.delay(0.4f));
        sequence.addAction(Actions.run(new Runnable()
        {
            @Override
            public final void run()
            {
                final int index = step;
                if (index >= 0 && index < cells.size)
                {
                    final Cell cell = cells.get(index);
                    pendingCells.add(cell);
                }
                
                final int solutionSize = cells.size;
                if (index >= solutionSize)
                {
                    currentColor = dimColor;
                }
                else
                {
                    currentColor = highlightColor;
                }
                
                overlay.invalidate();
                
                final int nextIndex = index + 1;
                step = nextIndex;
                
                // With 5 cells, one loop covers the ticks with index -1 to 8. Cells 0 to 4 are
                // added, indices 5 to 8 show the full path dimmed, and after index 8 the loop
                // restarts at -1: ten ticks, or 4 seconds.
                if (nextIndex == cells.size + 4)
                {
                    pendingCells.clear();
                    step = -1;
                }
            }
        }));
        
        addAction(Actions.forever(sequence));
        
        // The tick reads overlay even though it is assigned after addAction; actions only run when
        // the actor acts, which happens after construction.
        overlay = new FboLayer(app, graphics.batch(), getProjection(), 0.6f)
        {
            @Override
            public final void drawContent()
            {
               drawPath(pendingCells, currentColor);
            }
        };
        
        addActor(overlay);
    }
    
    @Override
    public final void sizeChanged()
    {
        super.sizeChanged();
        
        float width = this.getWidth();
		// Keeps the offscreen layer the same size as the board, using the inherited scale.
		overlay.resize(width, this.getHeight(), scale);
    }

    public static final Color highlightColor = new Color(0.20f, 1.00f, 0.0f, 1.0f);
    
    public static final Color dimColor = new Color(0.50f, 0.6f, 0.80f, 1);
}
