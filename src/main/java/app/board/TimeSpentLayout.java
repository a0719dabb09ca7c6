/*
 * When run, adds a time-spent section to the level-complete screen: a highlighted title row, then
 * a row with a clock icon and a label. The label counts up from zero to the level's elapsed time.
 * When the count-up ends, a UiTask is run with the screen and 2. Each call adds two more rows to
 * the screen.
 */
package app.board;

import app.ads.UiTask;
import app.util.TimeFormat;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Result;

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
        final Result result = screen.result;
        
        final GameContext app = screen.app;
        
        final String titleTimeSpent = app.activity.getString(R.string.time_spent);
        
        final BitmapFont titleFont = app.textFont;
        final Color titleColor = GameContext.highlightColor;
        final Label.LabelStyle labelStyle = new Label.LabelStyle(titleFont, titleColor);
        
        final Label titleLabel = new Label(titleTimeSpent, labelStyle);
        titleLabel.setAlignment(Align.center);
        
        // Elapsed time of the finished level; the cast to int below drops any fraction.
        final float time = result.level.elapsed;
        
        // The label starts at formatted zero to match the counter's starting value.
        final String timeReadable = TimeFormat.format(0);
        
        final BitmapFont timeFont = app.largeFont;
        final Color labelColor = Color.WHITE;
        final Label.LabelStyle timeStyle = new Label.LabelStyle(timeFont, labelColor);
        
        final Label timeLabel = new Label(timeReadable, timeStyle);
        timeLabel.setAlignment(Align.center);
        
        final TemporalAction clockBar = new CountUpAction((int) time, timeLabel);
        // The count-up takes 1/40 second per unit of elapsed time, capped at 1.5 seconds. For
        // example, 30 gives 0.75 seconds, while 120 would give 3 and is capped to 1.5.
        clockBar.setDuration(Math.min(time/40f, 1.5f));
        
        // SequenceAction extends ParallelAction, so the count-up and the task run one after the
        // other, not together.
        final ParallelAction sequence = new SequenceAction();
        sequence.addAction(clockBar);
        sequence.addAction(Actions.run(new UiTask(screen, 2)));
        
        // Attached to timeLabel, so the sequence only advances while that label is on a stage and
        // acting.
        timeLabel.addAction(sequence);
        
        final Group group = new HorizontalGroup();
        
        final Texture clockTexture = app.getTexture("time.png");
        final Image clockImage = new Image(clockTexture);
        group.addActor(clockImage);
        group.addActor(timeLabel);
        
        final Cell titleCell = screen.add(titleLabel);
        titleCell.padTop(32);
        // Ending the row here puts the clock group on the next row, below the title.
        titleCell.row();
        
        final Cell barCell = screen.add(group);
        barCell.row();
    }
}
