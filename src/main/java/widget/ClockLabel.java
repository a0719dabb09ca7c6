/*
 * Label that shows the level's elapsed time, formatted by TimeFormat, and rewrites its text only
 * when the whole-number value changes.
 */
package widget;

import model.GameState;
import app.state.TimedPayload;

import app.util.TimeFormat;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ui.ValueLabel;

public final class ClockLabel extends ValueLabel {
    public final TimedPayload<?> state;

    public ClockLabel(GameState gameState, Label.LabelStyle style) {
        super(style, true);
        this.state = gameState;
    }

    @Override
    public final String formatValue(int value) {
        return TimeFormat.format(value);
    }

    @Override
    public final void update(float progress) {
        super.update(progress);
        // The int cast drops the fraction, so 12.9 shows as 12 and the text changes at most once
        // per whole unit.
        int i = (int) this.state.level.elapsed;
        if (this.shownValue != i) {
            this.shownValue = i;
            setText(formatValue(i));
            // Resizing to the preferred size keeps longer text from being clipped.
            if (this.sizeToFit) {
                setSize(getPrefWidth(), getPrefHeight());
                validate();
            }
        }
    }
}
