package app.ads;

import app.ads3.AdSettings;

public final class PairSetter implements Runnable {
    public final AdBannerView.BannerSize first;
    public final AdController owner;
    public final AdBannerView.BannerSize second;

    public PairSetter(AdController owner2, AdBannerView.BannerSize first2, AdBannerView.BannerSize second2) {
        this.owner = owner2;
        this.first = first2;
        this.second = second2;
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
