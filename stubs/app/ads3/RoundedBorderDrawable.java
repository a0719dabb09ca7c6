// Stand-in for the ad SDK's rounded, bordered box of its native ad layouts: the fill, a border of
// the given width and colour, and the corner radius (the shadow colour is not drawn).
package app.ads3;

import android.graphics.drawable.GradientDrawable;

public final class RoundedBorderDrawable extends GradientDrawable {
    public RoundedBorderDrawable(int strokeColor, int fillColor, int shadowColor, int radius,
            float strokeWidth) {
        setColor(fillColor);
        setStroke(Math.round(strokeWidth), strokeColor);
        setCornerRadius(radius);
    }
}
