// Stand-in for the ad SDK's banner view: the host of a banner controller, the banner sizes, and
// measuring a host (and the ad in it) at the size its controller chose.
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads3.BannerView;

public class AdBannerView extends FrameLayout {
    public enum BannerSize { STANDARD, LARGE, XL, RESPONSIVE }

    public interface BannerHost extends BannerView.Host {
    }

    public AdBannerView(Context context) {
        super(context);
    }

    public static void setMeasuredSize(View view, int widthMeasureSpec, int heightMeasureSpec) {
        ((AdBannerView) view).measureAt(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureAt(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
