// Stand-in for the ad SDK's own interstitial screen. Its ads come from the SDK's ad server, which
// can't be had: the screen has no view, so its host reports a failed show and closes (the SDK's
// interstitials show through InterstitialShowTask instead).
package app.ads3;

import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;

import app.proto.EventSource;

public final class InterstitialScreen extends BaseScreen {
    public EventSource source;
    public LayerDrawable layers;
    public View containerView;

    public InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "interstitial";
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        source = EventSource.forNumber(args.getInt("src", -1));
        return null;
    }

    public void dismiss() {
        host.close();
    }

    /** A click on the ad completes the interstitial. */
    public static void notifyComplete(InterstitialScreen screen) {
        screen.dismiss();
    }

    /** The offer wall prefetched for the screen. */
    public static final class Holder {
        public UrlLoader loader;
    }
}
