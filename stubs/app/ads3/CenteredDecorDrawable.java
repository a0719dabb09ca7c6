// Stand-in for the ad SDK's decoration of its centred banner: an oval of the given size in the
// palette's highlight colour around the given centre.
package app.ads3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public final class CenteredDecorDrawable extends ShapeDrawable {
    private final RectF oval;

    public CenteredDecorDrawable(NativeAdLayouts.ColorScheme palette, int width, int height,
            int centerX, int centerY, int maxWidth, int maxHeight) {
        super(new RectShape());
        oval = new RectF(centerX - width / 2f, centerY - height / 2f, centerX + width / 2f,
                centerY + height / 2f);
        getPaint().setColor(palette.highlightColor);
    }

    @Override
    protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
        canvas.drawOval(oval, paint);
    }
}
