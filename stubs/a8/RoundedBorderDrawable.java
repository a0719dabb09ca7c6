// Stand-in for the ad SDK's rounded, bordered box of its native ad layouts: the fill, a border of
// the given width and colour, and the corner radius (the shadow colour is kept, not drawn).
package a8;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBorderDrawable extends GradientDrawable {
    public final int shadowColor;

    public RoundedBorderDrawable(int strokeColor, int fillColor, int shadowColor, int radius,
            float strokeWidth) {
        this.shadowColor = shadowColor;
        setColor(fillColor);
        setStroke(Math.round(strokeWidth), strokeColor);
        setCornerRadius(radius);
    }
}
