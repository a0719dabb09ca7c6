package app.board;

import app.model.Cell;
import app.state.StateStore;
import com.badlogic.gdx.utils.Array;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Puzzle;
import pending.PendingState;

public final class Tutorial9Screen extends TutorialScreen
{
    public Tutorial9Screen(GameContext app, Puzzle puzzle)
    {
        super(app, puzzle);
    }

    @Override
    public final String getInfoText()
    {
        final String letters = app.activity.getString(R.string.tutorial_9_letters);
        final String infoText = app.activity.getString(R.string.tutorial_info2, letters);
        return infoText;
    }
    
    @Override
    public final String getButtonLabel()
    {
        return app.activity.getString(R.string.ok_got_it);
    }
    
    @Override
    public final char [][] getGrid()
    {
        // The resource needs at least nine characters, or the grid throws
        // ArrayIndexOutOfBoundsException.
        final String letters = app.activity.getString(R.string.tutorial_9_letters);
        final char [] lettersArray = letters.toCharArray();
        
        // The letters are scattered so the path bends. With Cell as column then row,
        // lettersArray[k] sits at the k-th cell of getSolution; for example, [0] is at column 4,
        // row 4.
        char [][] boardData =
        {
            {'W', 'S', 'Z', lettersArray[7], 'Q'},
            {'F', 'E', lettersArray[6], lettersArray[8], 'J'},
            {'K', 'Y', lettersArray[5], 'Q', 'O'},
            {'V', 'P', lettersArray[4], lettersArray[1], lettersArray[2]},
            {'E', 'L', 'I', lettersArray[3], lettersArray[0]}
        };
        
        return boardData;
    }
    
    @Override
    public final Array<Cell> getSolution()
    {
        Array<Cell> cells = new Array<Cell>();
        cells.add(new Cell(4, 4));
        cells.add(new Cell(3, 3));
        cells.add(new Cell(4, 3));
        cells.add(new Cell(3, 4));
        cells.add(new Cell(2, 3));
        cells.add(new Cell(2, 2));
        cells.add(new Cell(2, 1));
        cells.add(new Cell(3, 0));
        cells.add(new Cell(3, 1));
        
        return cells;
    }

    @Override
    public final void onBack()
    {
        final GameContext app = this.app;
        final Puzzle puzzle = this.puzzle;
        
        // Back returns to the first tutorial page and keeps the puzzle.
        final TutorialScreen state = new Tutorial5Screen(app, puzzle);
        app.setScreen(state);
    }

    @Override
    public final void onAdvance()
    {
        final StateStore state = app.records;
        // The builder and stampUpdated run under the store's lock so this update cannot interleave
        // with another writer.
        synchronized (state)
        {
            // Record that the tutorial was finished
            state.builder.copyOnWrite();
            PendingState stateRecord = state.builder.instance;
            stateRecord.bitField0 = (stateRecord.bitField0 | 0x10);
            stateRecord.completed = true;
            state.stampUpdated();
        }
        
        final Puzzle puzzle = this.puzzle;
        // A null puzzle means there is no puzzle to start, so the tutorial ends on the home
        // screen.
        if (puzzle != null)
        {
            final GameContext app = this.app;
            app.state.start(puzzle);
        }
        else
        {
            final GameContext app = this.app;
            
            MainMenuScene home = new MainMenuScene(app);
            app.setScreen(home);
        }
    }
}
