// Stand-in for the ad SDK's controller of one banner view: the options that the app.ads setters
// set, turned into the banner's settings by prepare(), and the loader that creates the house
// banner controller on the view and loads it.
package app.ads;

import app.ads3.AdSettings;
import app.ads3.BannerController;

public final class AdController {
    public final AdSettings.Options options = new AdSettings.Options();
    public final AdSettings callbacks = new AdSettings();
    public final Loader loader = new Loader();
    public volatile boolean mediation;
    public final BannerViewHost view;
    /** The banner on the view, once the loader has started. */
    public BannerController banner;

    public AdController(BannerViewHost view) {
        this.view = view;
    }

    public final class Loader {
        public void start() {
            banner = new BannerController(view, callbacks);
            view.state.optionsBuilder.banner = banner;
            view.requestLayout();
            banner.load();
        }
    }

    /** Options that were not set keep the settings' defaults (a responsive size). */
    public void prepare() {
        callbacks.location = options.adId;
        callbacks.colorIndex = options.style;
        callbacks.layoutIndex = options.layout;
        callbacks.titleIndex = options.index;
        callbacks.subtitleIndex = options.mode;
        callbacks.engine = options.text;
        callbacks.listener = options.listener;
        callbacks.mediation = mediation;
        if (options.first != null) {
            callbacks.bannerWidth = options.first;
        }
        if (options.second != null) {
            callbacks.bannerHeight = options.second;
        }
    }

    public void refresh() {
    }
}
