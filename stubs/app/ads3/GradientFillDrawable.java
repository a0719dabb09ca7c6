// Stand-in for the ad SDK's background of its outline banner: a vertical gradient between the two
// band colours with slightly rounded corners.
package app.ads3;

import android.graphics.drawable.GradientDrawable;

public final class GradientFillDrawable extends GradientDrawable {
    public GradientFillDrawable(int startColor, int endColor, NativeAdLayouts.TextAdSlot slot,
            NativeAdLayouts.SizeScaler sizer) {
        super(Orientation.TOP_BOTTOM, new int[] {startColor, endColor});
        setCornerRadius(sizer.toPx(2f));
    }
}
