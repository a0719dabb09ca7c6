/*
 * Shows the page named by the launching intent's data in a WebView with a centered progress bar on
 * top, and exposes a small JavaScript bridge so the page can read an API version and ask the app
 * to share text and a link.
 */
package com.zalnonex.wordsnake;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.common.LifecycleActivity;
import app.common.WebViewHelper;

import share.ShareHelper;

import com.appbrain.KeepClass;

public class WebActivity extends LifecycleActivity {
  public static final class GameApiBridge implements KeepClass {
    public final Activity activity;

    public GameApiBridge(Activity activity) {
      this.activity = activity;
    }

    @JavascriptInterface
    public int getVersion() {
      // Fixed version number the page can check before calling share.
      return 1;
    }

    @JavascriptInterface
    public void share(String text, String url) {
      // Share requests from the page go through the activity that owns the WebView.
      ShareHelper.share(activity, text, url);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ProgressBar progressBar = new ProgressBar(this);
    ProgressWebViewClient webViewClient = new ProgressWebViewClient(progressBar);
    WebView webView = new WebView(this);
    WebViewHelper.configure(webView);
    webView.setWebViewClient(webViewClient);
    // Pages call the bridge as window.gameApi; it must be added before loadUrl so the first page
    // can see it.
    webView.addJavascriptInterface(new GameApiBridge(this), "gameApi");
    // The URL comes from the intent's data; the client then blocks navigation to other pages.
    webView.loadUrl(getIntent().getDataString());
    FrameLayout.LayoutParams progressLayout = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    progressLayout.gravity = Gravity.CENTER;
    FrameLayout content = new FrameLayout(this);
    content.addView(webView);
    // Added after the WebView so the bar draws above it, centered by the gravity set above.
    content.addView(progressBar, progressLayout);
    setContentView(content);

  }
}
