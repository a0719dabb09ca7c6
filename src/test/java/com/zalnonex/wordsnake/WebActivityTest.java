/*
 * Checks WebActivity under Robolectric. The URL passed as intent data is loaded into its WebView
 * with JavaScript on. The page client shows and hides a spinner and takes over other URLs. The
 * object registered as gameApi reports a version and shares by starting a chooser that wraps a
 * send intent.
 */
package com.zalnonex.wordsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import chooser.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
  @Test
  public void loadsThePageKeepsItAndSharesThroughTheBridge() {
    String page = "https://example.invalid/page";
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
        .setData(Uri.parse(page));
    WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    // The activity's root layout is the first child of the content frame; the test relies on the
    // WebView being its first child and the spinner its second.
    ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    WebView web = (WebView) content.getChildAt(0);
    View spinner = content.getChildAt(1);
    ShadowWebView shadow = shadowOf(web);
    assertEquals(page, shadow.getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());

    WebViewClient client = shadow.getWebViewClient();
    // The shadow WebView fetches nothing, so the client's callbacks are called by hand to see the
    // spinner react.
    client.onPageStarted(web, page, null);
    assertEquals(View.VISIBLE, spinner.getVisibility());
    client.onPageFinished(web, page);
    assertEquals(View.GONE, spinner.getVisibility());
    // True means the client handles the navigation itself, so the WebView does not load the other
    // URL.
    assertTrue(client.shouldOverrideUrlLoading(web, "https://example.invalid/elsewhere"));

    WebActivity.GameApiBridge api = (WebActivity.GameApiBridge) shadow.getJavascriptInterface("gameApi");
    assertEquals(1, api.getVersion());
    api.share("Try this", "https://example.invalid/game");
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(ShareActivity.class.getName(), chooser.getComponent().getClassName());
    // The chooser carries the real send intent as its EXTRA_INTENT extra; only the text is
    // asserted, not the URL passed to share.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Try this", send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
