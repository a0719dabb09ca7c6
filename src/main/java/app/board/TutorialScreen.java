package app.board;

import app.model.Board;
import app.model.Puzzle;
import app.model.Word;
import app.util.Tasks;
import com.zalnonex.wordsnake.R;
import game.GameScreen;

/**
 * Base for tutorial pages. Subclasses supply the text, grid, solution path and navigation, and
 * this constructor lays them out.
 */
public abstract class TutorialScreen extends f4.y
{
    public final Puzzle progress;
    
    public final AnimatedBoard board;
    
    public final GameScreen app;
    
    public TutorialScreen(final GameScreen app, final Puzzle progress)
    {
        this.app = app;
        this.progress = progress;
        final f4.y group = this;
        
        final String title = app.context.getString(R.string.tutorial);
        Title titleBar = new Title(app, title);
        
        f4.h_2.a_2 style = new f4.h_2.a_2(app.textFont, m3.a_2.i);
        String infoText = getInfoText();
        final f4.h_2 info = new f4.h_2(infoText, style);
        info.C = true;
        info.f();
        info.L(2);
        
        // The abstract getters run inside this constructor, before any subclass constructor body.
        // Overrides may use app and progress, which are already assigned, but not subclass fields.
        char [][] grid = getGrid();
        
        Board solution = new Board(grid, null);
        h4.a_2<Word> cells = getSolution();
        
        AnimatedBoard gridActor = new AnimatedBoard(app, solution, cells);
        board = gridActor;
        
        String buttonText = getButtonLabel();
        d4.b_2 button = app.createButton(buttonText);
        button.m(new g4.d_2()
        {
            @Override
            public final void b()
            {
                onAdvance();
            }
        });
        
        group.I(new HeaderBar(app, null));
        group.g0();
        group.d0(32.0f);
        group.G.m = f4.e0_2.g_2.b(32.0f);
        group.U(titleBar);
        group.e0();
        group.U(info).j(640);
        group.e0();
        group.U(gridActor).s = f4.c_2.N;
        group.e0();
        group.U(button);
        
        Tasks.run(group, new Runnable()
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
    
    public abstract h4.a_2<Word> getSolution();
    
    public abstract void onAdvance();
    
    public abstract void onBack();
    
    @Override
    public final void G()
    {
        S();
        
        // The division is truncated before scaling, so the size is a multiple of 4: 1000 gives 111
        // * 4 = 444.
        float boardSize = (int) (l/9) * 4;
        
        board.E(boardSize, boardSize);
    }
}
