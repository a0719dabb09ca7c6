// Stand-in for the ad SDK's banner settings: the options that the app.ads setters set, the house
// banner's size, ad id, look and engine, and its listener: onReady when a banner loaded,
// onFinish(false) when none did, onFinish(true) on a click.
package app.ads3;

import app.ads.AdBannerView;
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
        if (current == null) {
            return;
        }
        if (loaded) {
            current.onReady();
        } else {
            current.onFinish(false);
        }
    }

    public void onAdClicked() {
        clicked = true;
        AdListener current = listener;
        if (current != null) {
            current.onFinish(true);
        }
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
        public AdBannerView.BannerSize first;
        public AdBannerView.BannerSize second;
        public boolean hasText;
        public String text;
    }
}
