// Stand-in for the ad SDK's JavaScript bridge of its web screens ("adApi"): the page closes the
// screen, opens an offer (the store or another app; the click is reported and, unless tracking is
// off, registered for its install) or asks for the offer wall. Calls reach the listener on the
// main thread.
package app.ads3;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.ads.AdLocation;

public final class OfferWallView {
    public final Activity activity;
    public final OfferWallListener listener;
    public volatile boolean tracking = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OfferWallListener {
        void onAdClick();

        void onClose();

        void onShowOfferWall();
    }

    public OfferWallView(Activity activity, boolean inOfferWall, OfferWallListener listener,
            AdLocation location) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setNoTracking() {
        tracking = false;
    }

    /** Drops the calls not yet delivered; the screen is going away or to the background. */
    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }

    @JavascriptInterface
    public void close() {
        handler.post(listener::onClose);
    }

    @JavascriptInterface
    public void showOfferWall() {
        handler.post(listener::onShowOfferWall);
    }

    @JavascriptInterface
    public void openOffer(final String url, final String packageName) {
        handler.post(() -> {
            Uri uri = Uri.parse(url);
            if (IntentUtil.tryOpenMarket(activity, uri) || IntentUtil.tryOpenExternally(activity, uri)) {
                if (tracking && !TextUtils.isEmpty(packageName)) {
                    ClickRegistry.Holder.instance.register(packageName, url, null);
                }
                listener.onAdClick();
            }
        });
    }
}
