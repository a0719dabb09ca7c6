/*
 * Runs on each layout pass of the view tree to fit the second layer of the interstitial screen's
 * layered drawable to a square around an anchor text view, measured within the screen's container
 * view, and makes that layer opaque.
 */
package app.ads3;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.common.AppContext;

public final class InsetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final InterstitialScreen screen;
    private final TextView anchorView;

    public InsetLayoutListener(InterstitialScreen screen, TextView anchorView) {
        this.screen = screen;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        // centers the second layer on the anchor view
        Rect anchorRect = new Rect();
        Point anchorOffset = new Point();
        // Skips the pass while the anchor shows no area, leaving the layer's alpha and insets as
        // they were.
        if (!anchorView.getGlobalVisibleRect(anchorRect, anchorOffset)) {
            return;
        }
        int anchorCenterX = anchorRect.centerX();
        int anchorCenterY = anchorRect.centerY();

        // make the second layer fully opaque
        screen.layers.getDrawable(1).setAlpha(0xff);
        Rect frame = new Rect();
        Point frameOffset = new Point();
        if (screen.containerView.getGlobalVisibleRect(frame, frameOffset)) {
            final int left = anchorCenterX - frameOffset.x;
            final int top = anchorCenterY - frameOffset.y;
            final int size = AppContext.scalePx(300) / 2;
            // The layer becomes a square, twice size wide, centered on the anchor. With a 1000x800
            // frame, the anchor center at (400,300) and size 150, the insets are 250,150,450,350.
            final int bottom = frame.height() - (top + size);
            final int right = frame.width() - (left + size);
            screen.layers.setLayerInset(1, left - size, top - size, right, bottom);
        }
    }
}
