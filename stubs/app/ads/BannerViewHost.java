// Stand-in for the ad SDK's banner view that hosts a banner controller, with its state for
// mediated banners.
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

public class BannerViewHost extends AdBannerView implements AdBannerView.BannerHost {
    public final BannerState state = new BannerState();

    public BannerViewHost(Context context) {
        super(context);
    }

    @Override
    public ViewGroup asView() {
        return this;
    }

    @Override
    public boolean isAttached() {
        return isAttachedToWindow();
    }
}
