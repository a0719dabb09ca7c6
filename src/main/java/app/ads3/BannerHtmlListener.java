/*
 * Forwards events from the HTML banner to the ad settings. A close or an expand tells the settings
 * about closing at most once, using the closed flag. Before that, an expand opens a full ad
 * request built from the settings' location and aux bank, shown in the activity found from the
 * context. When the banner tries to call close, an error is reported.
 */
package app.ads3;

import android.content.Context;

import app.ads.AdOptions;
import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.EventSource;

/**
 * Listener for events from the HTML banner.
 */
public final class BannerHtmlListener implements HtmlAdView.OfferWallListener {
    public final AdSettings listener;
    public boolean closed;
    public final Context context;

    public BannerHtmlListener(Context context, AdSettings listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClose() {
        // Only the first close is passed on.
        if (!closed) {
            closed = true;
            listener.notifyClosed();
        }
    }

    @Override
    public void logCloseAttempt() {
        Preconditions.reportError("HTML banner tried to call close()");
    }

    @Override
    public void onExpand() {
        AdOptions adOptions = new AdOptions();
        adOptions.location = listener.location;
        adOptions.setAuxBank(listener.auxBank);
        Config.Request options = new Config.Request(
                new RequestOptions(adOptions), EventSource.BANNER);
        Config.display(UiUtils.findActivity(context), options);
        // Expanding also counts as a close, so a later onClose sends no second notification.
        if (!closed) {
            closed = true;
            listener.notifyClosed();
        }
    }
}
