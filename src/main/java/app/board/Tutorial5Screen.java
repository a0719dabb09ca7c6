/*
 * First tutorial page. Five letters from a string resource are placed along an L-shaped path in a
 * 5x5 grid of filler letters, and getSolution lists the matching cells in the order the animated
 * board reveals them. The button leads to Tutorial9Screen with the same puzzle; back returns to
 * the main menu.
 */
package app.board;

import app.model.Cell;
import com.badlogic.gdx.utils.Array;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Puzzle;

public final class Tutorial5Screen extends TutorialScreen
{
    public Tutorial5Screen(GameContext app, Puzzle puzzle)
    {
        super(app, puzzle);
    }

    @Override
    public final String getInfoText()
    {
        final String letters = app.activity.getString(R.string.tutorial_5_letters);
        // The letters are inserted into the tutorial_info1 text.
        final String infoText = app.activity.getString(R.string.tutorial_info1, letters);
        return infoText;
    }
    
    @Override
    public final String getButtonLabel()
    {
        return app.activity.getString(R.string.next);
    }
    
    @Override
    public final char [][] getGrid()
    {
        final String letters = app.activity.getString(R.string.tutorial_5_letters);
        // The resource must have at least five characters; only the first five are used.
        final char [] lettersArray = letters.toCharArray();
        
        // The letters run along row 1 from column 1 to 3 and then down column 3. Cell takes column
        // then row, so lettersArray[k] sits at the k-th solution cell.
        char [][] boardData =
        {
            {'A', 'P', 'Z', 'D', 'U'},
            {'F', lettersArray[0], lettersArray[1], lettersArray[2], 'J'},
            {'K', 'Y', 'M', lettersArray[3], 'O'},
            {'P', 'V', 'R', lettersArray[4], 'T'},
            {'E', 'Q', 'W', 'C', 'B'}
        };
        
        return boardData;
    }
    
    @Override
    public final Array<Cell> getSolution()
    {
        // Order matters: the board reveals cells in list order, so the path grows from the first
        // letter.
        Array<Cell> cells = new Array<Cell>();
        cells.add(new Cell(1, 1));
        cells.add(new Cell(2, 1));
        cells.add(new Cell(3, 1));
        cells.add(new Cell(3, 2));
        // Column 3, row 3 is boardData[3][3], which holds lettersArray[4], the last letter.
        cells.add(new Cell(3, 3));
        
        return cells;
    }
    
    @Override
    public final void onAdvance()
    {
        final GameContext app = this.app;
        final Puzzle puzzle = this.puzzle;
        // Moves on to the second tutorial page, carrying the puzzle along.
        final TutorialScreen state = new Tutorial9Screen(app, puzzle);
        app.setScreen(state);
    }

    @Override
    public final void onBack()
    {
        final GameContext app = this.app;
        
        // Back leaves the tutorial for the main menu.
        MainMenuScene state = new MainMenuScene(app);
        app.setScreen(state);
    }
}
