// Stand-in for the ad SDK's view styles: the alert bar's gradient and the alert bars shown so far.
package app.ads3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ViewStyles {
    public static List<WeakReference<View>> sliderLayouts;

    public static Drawable background(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
    }

    /** Takes every alert bar off the screen. */
    public static void removeSliders() {
        if (sliderLayouts != null) {
            for (WeakReference<View> ref : sliderLayouts) {
                View bar = ref.get();
                if (bar != null && bar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
            }
            sliderLayouts.clear();
        }
    }
}
