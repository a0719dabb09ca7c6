package app.board;

import model.Puzzle;
import app.model.Word;
import pending.PendingState;
import app.state.StateStore;
import com.zalnonex.wordsnake.R;
import game.GameScreen;
import com.badlogic.gdx.utils.Array;

public final class Tutorial9Screen extends TutorialScreen
{
    public Tutorial9Screen(GameScreen app, Puzzle progress)
    {
        super(app, progress);
    }

    @Override
    public final String getInfoText()
    {
        final String letters = app.context.getString(R.string.tutorial_9_letters);
        final String infoText = app.context.getString(R.string.tutorial_info2, letters);
        return infoText;
    }
    
    @Override
    public final String getButtonLabel()
    {
        return app.context.getString(R.string.ok_got_it);
    }
    
    @Override
    public final char [][] getGrid()
    {
        // The resource needs at least nine characters, or the grid throws
        // ArrayIndexOutOfBoundsException.
        final String letters = app.context.getString(R.string.tutorial_9_letters);
        final char [] lettersArray = letters.toCharArray();
        
        // The letters are scattered so the path bends. With Word as column then row,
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
    public final Array<Word> getSolution()
    {
        Array<Word> cells = new Array<Word>();
        cells.add(new Word(4, 4));
        cells.add(new Word(3, 3));
        cells.add(new Word(4, 3));
        cells.add(new Word(3, 4));
        cells.add(new Word(2, 3));
        cells.add(new Word(2, 2));
        cells.add(new Word(2, 1));
        cells.add(new Word(3, 0));
        cells.add(new Word(3, 1));
        
        return cells;
    }

    @Override
    public final void onBack()
    {
        final GameScreen app = this.app;
        final Puzzle progress = this.progress;
        
        // Back returns to the first tutorial page and keeps progress.
        final TutorialScreen state = new Tutorial5Screen(app, progress);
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
            PendingState stateRecord = (PendingState) state.builder.instance;
            stateRecord.bitField0 = (stateRecord.bitField0 | 0x10);
            stateRecord.completed = true;
            state.stampUpdated();
        }
        
        final Puzzle progress = this.progress;
        // A null progress means there is no puzzle to resume, so the tutorial ends on the home
        // screen.
        if (progress != null)
        {
            final GameScreen app = this.app;
            app.loader.start(progress);
        }
        else
        {
            final GameScreen app = this.app;
            
            MainMenuScene state1 = new MainMenuScene(app);
            app.setScreen(state1);
        }
    }
}
