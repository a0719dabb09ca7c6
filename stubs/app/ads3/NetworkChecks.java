// Stand-in for the ad SDK's screen helpers: whether the device is online, the layouts that frame a
// screen (with a view centred over it), the dialog window, the tracking tag of an engine and the
// click on a house ad, which opens the offer wall.
package app.ads3;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.proto.EventSource;

public final class NetworkChecks {
    public static boolean isConnected() {
        return Config.isOnline();
    }

    /** The view fills the layout; the overlay, if any, is centred over it. */
    public static RelativeLayout wrap(View view, View overlay) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        layout.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    public static RelativeLayout wrapWithLoadingView(WebView webView, View loadingView) {
        return wrap(webView, loadingView);
    }

    /** The dialog fills the screen and dims what lies behind it. */
    public static void setupDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
    }

    public static String getTag(String engine) {
        return TextUtils.isEmpty(engine) ? null : engine;
    }

    public static void openClick(Activity activity, ClickRequest request) {
        Config.display(activity, request);
    }

    public static final class ClickRequest extends Config.Request {
        public ClickRequest(AdRequest request, EventSource source) {
            super(request, source);
        }
    }
}
