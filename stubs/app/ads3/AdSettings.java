// Stand-in for the ad SDK's banner settings: so far the options that the app.ads setters set.
package app.ads3;

import app.ads.AdController;
import app.ads.AdListener;
import app.ads.AdLocation;

public final class AdSettings {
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
