/*
 * Base screen for tutorial pages, laid out as a one-column table: title bar, wrapped info text,
 * the animated solution board, then a button. Subclasses supply the texts, the letter grid and the
 * solution cells, and decide what the button and the back key do. The constructor builds a Board
 * from the grid and passes it with the cells to AnimatedBoard, whose size is set in sizeChanged.
 */
package app.board;

import app.model.Cell;
import app.util.BackKey;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Board;
import model.Puzzle;

public abstract class TutorialScreen extends Table
{
    public final Puzzle puzzle;
    
    public final AnimatedBoard board;
    
    public final GameContext app;
    
    public TutorialScreen(final GameContext app, final Puzzle puzzle)
    {
        this.app = app;
        this.puzzle = puzzle;
        final Table group = this;
        
        final String title = app.activity.getString(R.string.tutorial);
        Title titleBar = new Title(app, title);
        
        Label.LabelStyle style = new Label.LabelStyle(app.textFont, Color.BLACK);
        String infoText = getInfoText();
        final Label info = new Label(infoText, style);
        // Wrapping relies on the fixed width of 640 given to this label's cell below.
        info.setWrap(true);
        info.setAlignment(Align.top);
        
        // The abstract getters run inside this constructor, before any subclass constructor body.
        // Overrides may use app and puzzle, which are already assigned, but not subclass fields.
        char [][] grid = getGrid();
        
        Board solution = new Board(grid, null);
        Array<Cell> cells = getSolution();
        
        AnimatedBoard gridActor = new AnimatedBoard(app, solution, cells);
        board = gridActor;
        
        String buttonText = getButtonLabel();
        Actor button = app.createButton(buttonText);
        button.addListener(new ChangeListener()
        {
            @Override
            public final void changed(ChangeEvent event, Actor actor)
            {
                onAdvance();
            }
        });
        
        // Added as a plain child rather than a cell, so it is outside the row layout, and added
        // first, so it is drawn behind the rows.
        group.addActor(new Backdrop(app, null));
        group.top();
        group.pad(32.0f);
        group.defaults().padBottom(32.0f);
        group.add(titleBar);
        group.row();
        group.add(info).width(640);
        group.row();
        // expandY gives the board row the spare height between the info text and the button.
        group.add(gridActor).expandY();
        group.row();
        group.add(button);
        
        BackKey.attach(group, new Runnable()
        {
            @Override
            public final void run()
            {
                onBack();
            }
        });
    }
    
    public abstract String getInfoText();
    
    public abstract String getButtonLabel();
    
    public abstract char [][] getGrid();
    
    public abstract Array<Cell> getSolution();
    
    public abstract void onAdvance();
    
    public abstract void onBack();
    
    @Override
    public final void sizeChanged()
    {
        invalidate();
        
        // The height is split into ninths, truncated to a whole number, and four ninths are taken.
        // A height of 1280 gives 142, so the board is 568 square.
        float boardSize = (int) (getHeight()/9) * 4;
        
        board.setSize(boardSize, boardSize);
    }
}
