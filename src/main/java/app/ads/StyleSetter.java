/*
 * Runnable that stores a style index on a controller's options, limited to 14 styles.
 */
package app.ads;

import app.ads3.AdSettings;
import app.ads3.NativeAdLayouts;

public final class StyleSetter implements Runnable {
    public final AdController owner;
    public final int style;

    public StyleSetter(AdController owner, int style) {
        this.owner = owner;
        this.style = style;
    }

    @Override
    public final void run() {
        AdSettings.Options options = this.owner.options;
        // reading the styles initializes the layouts class
        NativeAdLayouts.ColorScheme[] styles = NativeAdLayouts.palettes;
        // Valid styles run from 0 to 13. For example, 14 or -1 store 0, while 13 is kept.
        options.style = style < 0 || style >= 14 ? 0 : style;
    }
}
