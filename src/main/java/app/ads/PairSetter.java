package app.ads;

import app.ads3.AdSettings;

public final class PairSetter implements Runnable {
    public final AdController.Option first;
    public final AdController owner;
    public final AdController.Option second;

    public PairSetter(AdController owner2, AdController.Option first2, AdController.Option second2) {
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
