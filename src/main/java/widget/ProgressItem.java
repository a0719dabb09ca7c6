package widget;

import app.game.GameState;
import app.state.TimedPayload;

import f4.h_2;

import ui.Control;

public final class ProgressItem extends Control {
    public final TimedPayload<?> model;

    public ProgressItem(GameState gameState, h_2.a_2 style) {
        super(style, true);
        this.model = gameState;
    }

    @Override
    public final String formatValue(int value) {
        return h4.h_2.a(value);
    }

    @Override
    public final void setProgress(float progress) {
        super.setProgress(progress);
        int i = (int) this.model.payload.value;
        // Text and size are updated only when the int value differs from the one shown, so
        // repeated calls with the same value change nothing.
        if (this.shownValue != i) {
            this.shownValue = i;
            N(formatValue(i));
            // Resizes only when sizeToFit is set; otherwise the text changes but the size does
            // not.
            if (this.sizeToFit) {
                E(c(), d());
                e();
            }
        }
    }
}
