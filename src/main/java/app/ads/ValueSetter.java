package app.ads;

import app.ads3.AdSettings;
import app.ads3.NativeAdLayouts;

public final class ValueSetter implements Runnable {
    public final AdController owner;
    public final int value;

    public ValueSetter(AdController owner, int value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        AdSettings.Options options = this.owner.options;
        // reading the styles initializes the layouts class
        NativeAdLayouts.ColorScheme[] styles = NativeAdLayouts.palettes;
        // Only styles 0 to 13 are kept; anything else, such as 14 or -1, becomes 0.
        options.style = value < 0 || value >= 14 ? 0 : value;
    }
}
