package app.ads;

import app.ads3.AdSettings;
import app.ads3.NativeAdLayouts;

public final class LengthSetter implements Runnable {
    public final AdController owner;
    public final int length;

    public LengthSetter(AdController owner, int length) {
        this.owner = owner;
        this.length = length;
    }

    @Override
    public final void run() {
        AdSettings.Options options = this.owner.options;
        int count = NativeAdLayouts.fontStyles.length;
        // The bound follows the number of layouts; with 5 layouts only 0 to 4 are kept, and others
        // become 0.
        options.layout = length < 0 || length >= count ? 0 : length;
    }
}
