/*
 * Stores a pair of banner sizes into the owner's ad options when run, which lets the change be
 * queued as a Runnable. Each run writes both fields and replaces any earlier pair.
 */
package app.ads;

import app.ads3.AdSettings;

public final class SizeSetter implements Runnable {
    public final AdBannerView.BannerSize first;
    public final AdController owner;
    public final AdBannerView.BannerSize second;

    public SizeSetter(AdController owner, AdBannerView.BannerSize first, AdBannerView.BannerSize second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets both options in one run; null values are stored as given.
     */
    @Override
    public final void run() {
        AdSettings.Options options = this.owner.options;
        options.first = this.first;
        options.second = this.second;
    }
}
