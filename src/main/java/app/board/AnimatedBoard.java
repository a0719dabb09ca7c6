package app.board;

import app.model.Board;
import app.model.Word;
import game.GameScreen;

public final class AnimatedBoard extends BoardActor
{
    public final FboLayer overlay;
    
    public final h4.a_2<Word> pendingCells = new h4.a_2<Word>();
    
    public m3.a_2 currentColor = highlightColor;
    
    public int step = -1;
    
    public AnimatedBoard(final GameScreen app, final Board solution, final h4.a_2<Word> cells)
    {
        super(app, solution);
        
        // Reveals one solution cell per step, holds the full path for a few steps, then restarts
        e4.f_2 sequence = (e4.m_2) c0.c_2.e(e4.m_2.class);
        sequence.f(c0.c_2.m(0.4f));
        sequence.f(c0.c_2.y(new Runnable()
        {
            @Override
            public final void run()
            {
                final int index = step;
                // Indices -1 and solutionSize and above add no cell.
                if (index >= 0 && index < cells.e)
                {
                    final Word cell = cells.get(index);
                    pendingCells.a(cell);
                }
                
                final int solutionSize = cells.e;
                // Past the last cell, the full path is shown dimmed.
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
                
                // With 5 cells, one cycle is 10 ticks: one with step -1 that adds nothing, five
                // that add cells, and four dimmed ones.
                if (nextIndex == cells.e + 4)
                {
                    // Clearing happens after invalidate, so the dimmed full path remains until the
                    // next tick redraws it empty.
                    pendingCells.clear();
                    step = -1;
                }
            }
        }));
        
        l(c0.c_2.o(sequence));
        
        // The tick reads this field, so the repeating action must not fire before this assignment.
        overlay = new FboLayer(app, graphics.batch(), T(), 0.6f)
        {
            @Override
            public final void drawContent()
            {
               drawPath(pendingCells, currentColor);
            }
        };
        
        I(overlay);
    }
    
    @Override
    public final void G()
    {
        super.G();
        
        float width = this.k;
		// The overlay is resized on every layout to match this actor's current size and scale.
		overlay.resize(width, this.l, scale);
    }

    public static final m3.a_2 highlightColor = new m3.a_2(0.20f, 1.00f, 0.0f, 1.0f);
    
    public static final m3.a_2 dimColor = new m3.a_2(0.50f, 0.6f, 0.80f, 1);
}
