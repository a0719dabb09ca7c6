// Stand-in for the ad SDK's app popup screen; its content comes from the ad server, which can't be
// had: it has no view, so its host reports a failed show and closes.
package app.ads3;

import android.os.Bundle;
import android.view.View;

public class AppPopupScreen extends BaseScreen {
    public AppPopupScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "app_popup";
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        return null;
    }
}
