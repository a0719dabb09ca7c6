// Stand-in for the ad SDK's redirect screen; its pages come from the ad server, which can't be had:
// it has no view, so its host reports a failed show and closes.
package app.ads3;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public final class RedirectScreen extends BaseScreen {
    public WebView webView;

    public RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "redirect";
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        return null;
    }
}
