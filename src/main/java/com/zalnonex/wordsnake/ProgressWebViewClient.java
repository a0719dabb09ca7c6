/*
 * WebView client that keeps the view on its first page and shows a progress bar while a page
 * loads, hiding it once loading finishes.
 */
package com.zalnonex.wordsnake;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class ProgressWebViewClient extends WebViewClient {
  private final ProgressBar progressBar;

  public ProgressWebViewClient(ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  // Blocks all navigation away from the loaded page.
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returning true also means the link is not opened in any other app, so taps on links do
    // nothing.
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Shown again on every page start, including reloads.
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // GONE rather than INVISIBLE, so the bar no longer takes up layout space.
    progressBar.setVisibility(View.GONE);
  }
}
