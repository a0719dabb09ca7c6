package app.board;

import app.ads.UiTask;
import app.model.Level;
import app.state.GameResult;
import com.zalnonex.wordsnake.R;
import game.GameScreen;

/**
 * Adds the time-spent title and an animated clock label to the completion screen, then runs a
 * UiTask once the clock action is done.
 */
public final class TimeSpentLayout implements Runnable
{
    public final LevelCompleteScreen screen;
    
    public TimeSpentLayout(final LevelCompleteScreen screen)
    {
        this.screen = screen;
    }
    
    @Override
    public final void run()
    {
        final LevelCompleteScreen screen = this.screen;
        final GameResult result = screen.result;
        
        final GameScreen app = screen.app;
        
        final String titleTimeSpent = app.context.getString(R.string.time_spent);
        
        final n3.b_2 titleFont = app.textFont;
        final m3.a_2 titleColor = GameScreen.highlightColor;
        final f4.h_2.a_2 labelStyle = new f4.h_2.a_2(titleFont, titleColor);
        
        final f4.h_2 titleLabel = new f4.h_2(titleTimeSpent, labelStyle);
        titleLabel.L(1);
        
        final float time = ((Level) result.level).timeSpent;
        
        // The label starts from the formatted value of 0 and the clock action changes it from
        // there.
        final String timeReadable = h4.h_2.a(0);
        
        final n3.b_2 timeFont = app.largeFont;
        final m3.a_2 labelColor = m3.a_2.e;
        final f4.h_2.a_2 timeStyle = new f4.h_2.a_2(timeFont, labelColor);
        
        final f4.h_2 timeLabel = new f4.h_2(timeReadable, timeStyle);
        timeLabel.L(1);
        
        // Casting to int drops any fraction of the time spent.
        final e4.o_2 clockBar = new ClockBar((int) time, timeLabel);
        // This scales at 1/40 per unit of time, capped at 1.5: 20 gives 0.5, and 60 or more gives
        // 1.5.
        clockBar.d = Math.min(time/40f, 1.5f);
        
        final e4.f_2 sequence = new e4.m_2();
        sequence.f(clockBar);
        // It is queued after the clock in the same sequence, so it follows the count.
        sequence.f(c0.c_2.y(new UiTask(screen, 2)));
        
        timeLabel.l(sequence);
        
        final d4.e_2 group = new f4.x_2();
        
        final m3.j_2 clockTexture = app.texture("time.png");
        final f4.e_2 clockImage = new f4.e_2(clockTexture);
        group.I(clockImage);
        group.I(timeLabel);
        
        final f4.c_2 titleCell = screen.U(titleLabel);
        titleCell.k = f4.e0_2.g_2.b(32);
        titleCell.e();
        
        final f4.c_2 barCell = screen.U(group);
        barCell.e();
    }
}
