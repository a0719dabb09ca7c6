package widget;

import model.GameState;
import app.state.TimedPayload;

import app.util.TimeFormat;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ui.Control;

public final class ProgressItem extends Control {
    public final TimedPayload<?> model;

    public ProgressItem(GameState gameState, Label.LabelStyle style) {
        super(style, true);
        this.model = gameState;
    }

    @Override
    public final String formatValue(int value) {
        return TimeFormat.format(value);
    }

    @Override
    public final void setProgress(float progress) {
        super.setProgress(progress);
        int i = (int) this.model.level.elapsed;
        // Text and size are updated only when the int value differs from the one shown, so
        // repeated calls with the same value change nothing.
        if (this.shownValue != i) {
            this.shownValue = i;
            setText(formatValue(i));
            // Resizes only when sizeToFit is set; otherwise the text changes but the size does
            // not.
            if (this.sizeToFit) {
                setSize(getPrefWidth(), getPrefHeight());
                validate();
            }
        }
    }
}
