// Stand-in for the ad SDK's banner settings: the options that the app.ads setters set, the house
// banner's size, ad id, look and engine, and its listener, told of load, click and close.
package app.ads3;

import app.ads.AdBannerView;
import app.ads.AdController;
import app.ads.AdListener;
import app.ads.AdLocation;

public final class AdSettings {
    public AdBannerView.BannerSize bannerWidth = AdBannerView.BannerSize.RESPONSIVE;
    public AdBannerView.BannerSize bannerHeight = AdBannerView.BannerSize.RESPONSIVE;
    public AdLocation location;
    public int auxBank;
    public int layoutIndex;
    public int colorIndex;
    public int titleIndex;
    public int subtitleIndex;
    public String engine;
    public boolean mediation;
    public volatile AdListener listener;
    private volatile boolean clicked;

    public void notifyLoaded(boolean loaded) {
        AdListener current = listener;
        if (current != null && loaded) {
            current.onReady();
        }
    }

    public void onAdClicked() {
        clicked = true;
    }

    public void notifyClosed() {
        AdListener current = listener;
        if (current != null) {
            current.onFinish(clicked);
        }
    }

    public static final class Options {
        public AdLocation adId;
        public int index;
        public int layout;
        public int mode;
        public int style;
        public AdListener listener;
        public AdController.Option first;
        public AdController.Option second;
        public boolean hasText;
        public String text;
    }
}
