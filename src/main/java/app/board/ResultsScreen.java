package app.board;

import app.ads.UiTask;
import app.packs.LevelInfo;
import app.packs.LevelPack;
import app.util.Tasks;
import game.GameScreen;

/**
 * Lists one pack's levels as tiles, four per row, and restores the scroll position left by a tile
 * click.
 */
public final class ResultsScreen extends d4.e_2
{
    public final GameScreen app;
    
    public final LevelPack level;
    
    public final m3.j_2 lockIcon;
    
    public final f4.n_2 scrollPane;
    
    // Scroll position restored when the list is shown again
    public static float scrollOffset;   
    
    public ResultsScreen(final GameScreen app, final LevelPack level)
    {
        this.app = app;
        this.level = level;
        
        final m3.j_2 lockIcon = app.texture("lock.png");
        this.lockIcon = lockIcon;
        
        final String name = level.name;
        Title title = new Title(app, name);

        f4.b_2.a_2 buttonStyle = app.buttonStyle("list-tile.png");
        float buttonSize = buttonStyle.a.b();
        
        final GameScreen game = this.app;
        
        f4.y list = new f4.y();
        list.W = f4.e0_2.g_2.b(32);
        list.J = true;
        list.Y = f4.e0_2.g_2.b(32);
        list.J = true;
        list.g0();
        
        final f4.c_2 titleCell = list.U(title);
        titleCell.t = 4;
        titleCell.m = f4.e0_2.g_2.b(24);

        int index = 0;

        // A tile is enabled until the first level with no best time. That level stays playable,
        // and every level after it is locked.
        boolean enabled = true;
        
        for (final LevelInfo record : level.levels)
        {
            // A new row starts at indices 0, 4, 8 and so on.
            if (index % 4 == 0) list.e0();
            long displayRecord = app.bestTime(record.id);

            n3.b_2 recordFont = game.smallFont;
            m3.a_2 recordColor = m3.a_2.e;
            f4.h_2.a_2 recordStyle = new f4.h_2.a_2(recordFont, recordColor);

            n3.b_2 nameFont = game.numberFont;
            f4.h_2.a_2 nameStyle = new f4.h_2.a_2(nameFont, recordColor);

            Object defaultStyle = f4.h_2.G;
            String username = record.name;
            f4.h_2 nameLabel = new f4.h_2(username, recordStyle);

            String innerText = "...";
            nameLabel.F = innerText;
            nameLabel.L(1);
            
            final f4.b_2 button = new f4.b_2(buttonStyle);
            button.d0(0);

            if (!enabled)
            {
                final f4.c_2 lockCell = button.U(new f4.e_2(lockIcon));
                final f4.e0_2.g_2 pad = f4.e0_2.g_2.b(8);
                lockCell.k = pad;
                lockCell.l = pad;
                lockCell.m = pad;
                lockCell.n = pad;
            }
            else
            {
                // Tile numbers are 1-based while index stays 0-based.
                String placeNumberText = Integer.toString(index + 1);
                button.U(new f4.h_2(placeNumberText, nameStyle));
                button.e0();

                String placeText;
                // A best time of 0 means no record, shown as a single space.
                if (displayRecord == 0)
                {
                    placeText = " ";
                }
                else
                {
                    // Dividing by 1000 truncates, so 65900 becomes 65 seconds.
                    final int recordSeconds = (int) (displayRecord / 1000L);

                    placeText = h4.h_2.a(recordSeconds);
                }

                button.U(new f4.h_2(placeText, recordStyle));
            }

            button.e0();
            button.U(nameLabel).j(buttonSize - 24);
            button.r0 = !enabled;

            // The record lets the listener choose between a dialog and a direct start.
            button.m(new LevelClickListener(this, index, displayRecord));

            final f4.c_2 buttonCell = list.U(button);
            buttonCell.k = f4.e0_2.g_2.b(1);
            buttonCell.m = f4.e0_2.g_2.b(1);
            buttonCell.j(buttonSize);

            if (displayRecord == 0)
            {
                enabled = false;
            }
            
            index += 1;
            
        }

        float offset = scrollOffset;
        int flags = Tasks.count;
        f4.n_2 pane = new f4.n_2(list);
        pane.A = true;
        pane.e();
        float scrollY = pane.Q = a4.e_2.a(offset, 0f, pane.U);
        com.zalnonex.wordsnake.R = pane.P;
        pane.S = scrollY;
        scrollPane = pane;
        
        I(new HeaderBar(app, null));
        I(scrollPane);
        
        Tasks.run(this, new Runnable()
        {
            @Override
            public final void run()
            {
                // Reset before leaving so the next time a pack list opens it starts at the top
                // instead of at this pack's offset.
                scrollOffset = 0;
                app.setScreen(new LevelScreen(app));
            }
        });
    }
}
