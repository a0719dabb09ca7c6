package app.common;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Creates and sets up the WebViews of the app's pages.
 */
public final class WebViewHelper {

    /**
     * Returns null when no WebView can be made, for example while the system WebView updates.
     */
    public static WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (Exception e) {
            Preconditions.logWarning("Couldn't create WebView", e);
            return null;
        }
    }

    /**
     * Turns on the JavaScript and DOM storage that the pages and their bridges need.
     */
    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
