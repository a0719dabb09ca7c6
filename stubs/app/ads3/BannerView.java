// Stand-in for the ad SDK's banner controller contract, and the view that hosts a banner.
package app.ads3;

import android.view.ViewGroup;

public interface BannerView {
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void maybeLoadAd();

    void onPause();

    void onResume();

    void loadAd();

    interface Host {
        ViewGroup asView();

        /** True while the host view is attached to a window. */
        boolean isAttached();
    }
}
