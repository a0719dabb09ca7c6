// Stand-in for the ad SDK's house banner controller: the options and members that the app.ads
// setters and TaskRunner name. Nothing in the app starts the house banner, so its loading does
// nothing here.
package app.ads;

import app.ads3.AdSettings;

public final class AdController {
    public final AdSettings.Options options = new AdSettings.Options();
    public final Callbacks callbacks = new Callbacks();
    public final Loader loader = new Loader();
    public volatile boolean flag;

    /** A banner option value. */
    public static final class Option {
    }

    public static final class Callbacks {
        public volatile AdListener listener;
    }

    public static final class Loader {
        public void start() {
        }
    }

    public void prepare() {
    }

    public void refresh() {
    }
}
