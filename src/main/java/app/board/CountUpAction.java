package app.board;

import app.util.TimeFormat;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Counts a time label up from 0:00 to the given seconds over the action's duration. */
public final class CountUpAction extends TemporalAction {
    public final int seconds;
    public final Label label;

    public CountUpAction(int seconds, Label label) {
        this.seconds = seconds;
        this.label = label;
    }

    @Override
    protected void update(float percent) {
        label.setText(TimeFormat.format((int) (seconds * percent)));
    }
}
