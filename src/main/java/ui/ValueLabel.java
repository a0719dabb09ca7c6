package ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A label that shows one int value through formatValue. act calls update each frame with the
 * frame's delta; a subclass reads its value there and shows it when it changed.
 */
public class ValueLabel extends Label {
    /** The value on display; -1 until the first one is shown. */
    public int shownValue = -1;
    /** When set, the label takes the size of its text each time the text changes. */
    public final boolean sizeToFit;

    public ValueLabel(LabelStyle style, boolean sizeToFit) {
        super(null, style);
        this.sizeToFit = sizeToFit;
    }

    public String formatValue(int value) {
        return Integer.toString(value);
    }

    public void update(float progress) {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        update(delta);
    }
}
