// Stand-in for the ad SDK's decoration of its shadow text banner: a disc in the palette's
// highlight colour at the left, half the slot high, after the indent.
package app.ads3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public final class ArcDecorDrawable extends ShapeDrawable {
    public final int indent;
    public final int halfHeight;

    public ArcDecorDrawable(NativeAdLayouts.TextAdSlot slot, int indent, int padding, int extent,
            int halfHeight) {
        super(new RectShape());
        this.indent = indent;
        this.halfHeight = halfHeight;
        getPaint().setColor(slot.palette.highlightColor);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        float radius = halfHeight / 2f;
        canvas.drawCircle(getBounds().left + indent + radius, getBounds().exactCenterY(), radius, paint);
    }
}
