// Stand-in for the ad SDK's drawable helpers of its native ad layouts: the rounded bordered box,
// and a button background that darkens while pressed.
package app.ads3;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class DrawableFactory {
    public static RoundedBorderDrawable roundedBorder(int strokeColor, int fillColor, int shadowColor,
            int radius, float strokeWidth) {
        return new RoundedBorderDrawable(strokeColor, fillColor, shadowColor, radius, strokeWidth);
    }

    public static StateListDrawable stateList(Drawable drawable) {
        Drawable pressed = drawable.getConstantState().newDrawable().mutate();
        pressed.setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[] {android.R.attr.state_pressed}, pressed);
        list.addState(new int[0], drawable);
        return list;
    }
}
