package app.ads2;

/**
 * Posted when the banner's refresh time is up: the ad shown is let go, then a new one is loaded.
 */
public final class RefreshRunnable implements Runnable {
    public final BannerView view;

    public RefreshRunnable(BannerView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // refresh() loads nothing while an ad is held, so the old one goes first.
        if (view.adHolder != null) {
            view.adHolder.onDetached(view.getChildAt(0));
            view.adHolder = null;
            view.removeAllViews();
        }
        view.refresh();
    }
}
