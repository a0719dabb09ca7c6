/*
 * Runnable that stores a layout index on a controller's options, clamped to the number of layout
 * builders.
 */
package app.ads;

import app.ads3.AdSettings;
import app.ads3.NativeAdLayouts;

public final class LayoutSetter implements Runnable {
    public final AdController owner;
    public final int layout;

    public LayoutSetter(AdController owner, int layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void run() {
        AdSettings.Options options = this.owner.options;
        int count = NativeAdLayouts.layoutBuilders.length;
        // Valid indexes run from 0 to count minus 1. With 5 builders, 5 or -1 store 0.
        options.layout = layout < 0 || layout >= count ? 0 : layout;
    }
}
