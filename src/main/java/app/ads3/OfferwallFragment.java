/*
 * Shows an offer wall web page in a WebView inside a host screen. createView reads the serialized
 * request options from the arguments, picks the server from the event source, and starts building
 * the page URL in the background. It then creates and configures the WebView, exposes offerWall to
 * page JavaScript as "adApi", and places a loading panel over it. lazyUrl builds that URL from
 * client info, the options query and the request builder's timings, then gzips and Base64-encodes
 * it into a data= parameter; loadWebPage loads it once it is ready. The loading panel is hidden by
 * whichever comes first: a 2.5 s timeout or page progress above a configured threshold.
 */
package app.ads3;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLocation;
import app.ads3.DebugLogger.LogEvent;
import app.common.AppContext;
import app.common.AppProperties;
import app.common.BackgroundTask;
import app.common.FlushRunner;
import app.common.LazyValue;
import app.common.PlatformSupport;
import app.common.PrefsStore;
import app.common.Preconditions;
import app.common.Supplier;
import app.common.UiUtils;
import app.common.WebViewHelper;
import app.encoding.EncoderConfig;
import app.encoding.MessageEncoder;
import app.protos.ClientInfo;
import app.protos.ClientInfo.ClientInfoBuilder;
import app.proto.EventSource;
import app.requests.Request.RequestBuilder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallFragment extends BaseScreen {
  /**
   * Shared by every instance; encodeRequest runs each request builder through it before
   * serializing.
   */
  public static final MessageEncoder encoder = new MessageEncoder(new EncoderConfig());
  /**
   * Sources for which isAppPopup reports true; any other source, including null, gives false.
   */
  public static final Set<EventSource> appPopupSources =
      Collections.unmodifiableSet(
          new HashSet<EventSource>(
              Arrays.asList(
                  EventSource.SKIPPED_INTERSTITIAL,
                  EventSource.DIRECT,
                  EventSource.USER_COMEBACK_INTERSTITIAL_EVENT,
                  EventSource.ACTIVITY_STARTED_INTERSTITIAL_EVENT)));

  /**
   * Holds a timings list only when the debug log was open at construction; otherwise its timings
   * are null and the URL log event gets an empty list.
   */
  public final GenericRequestBuilder requestBuilder;
  /**
   * Base for the millisecond durations sent with the baseurl_built and webview_loadurl events.
   */
  public final long startTime = SystemClock.elapsedRealtime();
  /**
   * get() reads themedContext, arguments, source, options and baseUrl, so it must not run before
   * createView has assigned them; createView starts the background get() only after doing so.
   * loadWebPage checks this value's initialized flag to decide whether it can load at once.
   */
  public final LazyValue<String> lazyUrl =
      new LazyValue<String>(
          new Supplier<String>() {
            @Override
            public String get() {
              final ClientInfoBuilder clientInfoBuilder = ClientInfo.newBuilder();
              int orientation =
                  themedContext.getResources().getConfiguration().orientation;
              // Each optional field follows the same three steps: copyOnWrite, set its presence
              // bit in bitField0_, then store the value.
              clientInfoBuilder.copyOnWrite();
              clientInfoBuilder.instance.bitField0_ |= 0x20;
              clientInfoBuilder.instance.orientation_ = orientation;
              clientInfoBuilder.copyOnWrite();
              clientInfoBuilder.instance.bitField0_ |= 2;
              clientInfoBuilder.instance.source_ = source.value;
              // -1 stands for "not passed", so the bt field is left unset rather than set to -1.
              int bt = arguments.getInt("bt", -1);
              if (bt != -1) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.instance.bitField0_ |= 4;
                clientInfoBuilder.instance.bt_ = bt;
              }
              // Checked with containsKey so that a stored false is still sent, while a missing key
              // leaves the field unset.
              if (arguments.containsKey("bo")) {
                boolean bo = arguments.getBoolean("bo");
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.instance.bitField0_ |= 8;
                clientInfoBuilder.instance.bo_ = bo;
              }
              AdLocation adLocation = options.location;
              if (adLocation != null) {
                clientInfoBuilder.copyOnWrite();
                clientInfoBuilder.instance.bitField0_ |= 0x40;
                clientInfoBuilder.instance.adLocation_ = adLocation.id;
              }

              // The frame tag is appended to the options query; for example, query "a=1" with a
              // visible host gives "a=1&full", and an empty query gives just "frag" or "full".
              String frame = host.isVisible() ? "full" : "frag";
              String extra = options.query;
              String flags = TextUtils.isEmpty(extra) ? frame : extra + "&" + frame;

              clientInfoBuilder.setParams(flags);
              List<Long> builderTimings = requestBuilder.timings;
              String encodedRequest =
                  encodeRequest(
                      requestBuilder.createRequest(
                          clientInfoBuilder.build(),
                          "ow",
                          requestBuilder.environment.build(builderTimings, true)));
              StringBuilder url = new StringBuilder();
              url.append(baseUrl);
              // A base URL that already has a query gets "&data=…" appended; one without gets
              // "?data=…".
              url.append(!baseUrl.contains("?") ? '?' : '&');
              url.append(encodedRequest);

              // Logs the final params and the time since construction, which shows how long the
              // URL took to build.
              LogEvent event = new LogEvent(13, "baseurl_built");
              event.setMessage(clientInfoBuilder.instance.params_);
              event.putCount(1, (int) (SystemClock.elapsedRealtime() - startTime));
              event.addStrings(
                  builderTimings == null ? Collections.<Long>emptyList() : builderTimings);
              event.flush();
              return url.toString();
            }
          });


  public AdRequest options;
  public WebView webView;
  public Bundle arguments;
  public EventSource source;
  public String baseUrl;
  public LinearLayout loadingView;

  public OfferWallView offerWall;
  public boolean urlLoaded = false;
  public ArrayList<Long> timings = null;

  /**
   * With probability log_offerwall_chance from remote config (default "0.0", so never), opens a
   * debug log. If the log is open, timing lists are created for both this fragment and the request
   * builder.
   */
  public OfferwallFragment(ScreenHost host) {
    super(host);
    if (Math.random()
        < Double.parseDouble(
            SdkSettings.Holder.INSTANCE.remoteConfig.getString("log_offerwall_chance", "0.0"))) {
      DebugLogger.openLogAsync("random_ow_start");
    }
    if (DebugLogger.logOpen) {
      requestBuilder = new GenericRequestBuilder(new ArrayList<Long>());
      timings = new ArrayList<>();
    } else {
      requestBuilder = new GenericRequestBuilder(null);
    }
    recordTiming();
  }

  /**
   * Returns true once the WebView has stepped back in its own history; false leaves the back press
   * to the host.
   */
  @Override
  public final boolean handleBackPressed() {
    if (webView.canGoBack()) {
      LogEvent event = new LogEvent(13, "webview_backpress");
      event.flush();
      webView.goBack();
      return true;
    }

    LogEvent event = new LogEvent(13, "backpress");
    event.flush();
    return false;
  }

  @Override
  public final View createView(Bundle arguments, Bundle savedInstanceState) {
    recordTiming();
    this.arguments = arguments;
    options = (AdRequest) arguments.getSerializable("intlop");
    if (options == null) {
      Preconditions.reportWarning("Can't show offerwall without options");
      return null;
    }

    // An absent "src" reads as -1. Only NO_PLAY_STORE switches to the alternate server; every
    // other source uses the offer wall server.
    source = EventSource.forNumber(arguments.getInt("src", -1));
    baseUrl =
        (source == EventSource.NO_PLAY_STORE
                ? ServerConfigs.noGooglePlayServer
                : ServerConfigs.offerWallServer)
            .toString();

    // Compute the url in the background ahead of loading the page.
    BackgroundTask.execute(
        new Runnable() {
          @Override
          public void run() {
            lazyUrl.get();
          }
        });
    recordTiming();

    webView = WebViewHelper.createWebView(themedContext);
    if (webView == null) {
      return null;
    }

    recordTiming();
    // A click reports the ad; onClose closes the host. The page shown here is already the offer
    // wall, so a request from it to open the offer wall is reported as an error.
    offerWall =
        new OfferWallView(
            host.getActivity(),
            true,
            new OfferWallView.OfferWallListener() {
              @Override
              public void onAdClick() {
                ScreenReporter.report(getAdId(host), 4);
              }

              @Override
              public void onClose() {
                closeHostIfOpen();
              }

              @Override
              public void onShowOfferWall() {
                Preconditions.reportError(
                    "AdJavaScriptInterface.showOfferWall() called from offerwall");
              }
            },
            options.location);

    if (source == EventSource.NO_PLAY_STORE) {
      offerWall.setNoTracking();
    }

    recordTiming();

    // Clear the WebView cache when it was last cleared more than three days ago, and store the
    // time of the last clear.
    PrefsStore prefs = SdkSettings.prefs();
    // Cases: no stored time (0) stores now without clearing. A clock earlier than the stored time
    // rewrites the stored time with now. Within three days, now becomes the stored time, so
    // nothing is written. Otherwise the cache is cleared and now is stored; for example, a last
    // clear four days ago clears the cache.
    long now = System.currentTimeMillis();
    long lastCacheClear = prefs.getLong("last_cache_clear", 0L);
    if (lastCacheClear != 0L && now >= lastCacheClear) {
      if (now > lastCacheClear + 259200000L) {
        webView.clearCache(true);
      } else {
        now = lastCacheClear;
      }
    }
    if (now != lastCacheClear) {
      // longValues is guarded by the prefs lock. The compareAndSet lets only the first pending
      // change schedule a flush, which batches writes made within 100 ms.
      synchronized (prefs) {
        prefs.longValues.put("last_cache_clear", now);
      }
      // Counts pending edits for the flush task.
      prefs.editCount.incrementAndGet();
      if (prefs.scheduled.compareAndSet(false, true)) {
        UiUtils.postToMainDelayed(new FlushRunner(prefs), 100L);
      }
    }

    // The helper's defaults are applied first, so the settings below override them.
    WebViewHelper.configure(webView);

    WebSettings webSettings = webView.getSettings();
    webSettings.setSupportZoom(false);
    webSettings.setSavePassword(false);
    webSettings.setSaveFormData(false);
    webSettings.setBlockNetworkImage(false);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("UTF-8");

    // The retry page's Cancel button calls adApi.close(), so it depends on this name.
    webView.addJavascriptInterface(offerWall, "adApi");
    webView.setWebChromeClient(new OfferwallChromeClient());
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setWebViewClient(
        new WebViewClient() {

          @Override
          public void onReceivedError(
              WebView view, int errorCode, String description, String failingUrl) {
            final boolean isClosed = host.isClosed();
            boolean hasInternet = Config.isOnline();

            LogEvent event = new LogEvent(13, "webview_error");
            event.setMessage(
                "error "
                    + errorCode
                    + " "
                    + description
                    + " on url "
                    + failingUrl
                    + " isClosed: "
                    + isClosed
                    + " has internet: "
                    + hasInternet);
            event.flush();

            // Closes only when there is no network and the host is not closed. Otherwise it
            // shows a retry page.
            if (!hasInternet && !isClosed) {
              Toast.makeText(
                      themedContext, "You are not connected to the internet", Toast.LENGTH_SHORT)
                  .show();
              closeHostIfOpen();
              return;
            }
            // htmlEncode makes the URL safe inside the href attribute. Because loadData reads the
            // HTML as URL-encoded data, a literal % or # would be misread, so both are
            // percent-escaped; the colours are written with %23 for the same reason.
            String retryUrl =
                TextUtils.htmlEncode(String.valueOf(failingUrl))
                    .replace("%", "%25")
                    .replace("#", "%23");
            String html =
                "<html>"
                    + "<body style=\"color: %23444; background-color: %23fff\">"
                    + "<h2>There was a network error.</h2>"
                    + "<p>Please check your internet connection and <a href=\""
                    + retryUrl
                    + "\"> click here to try again</a>.</p>"
                    + "<p>"
                    + "<button onclick=\"adApi.close()\">Cancel</button>"
                    + "</p>"
                    + "</body></html>";
            view.loadData(html, "text/html", "utf-8");
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Once the host is closed, every navigation is blocked. Otherwise, relative,
            // baseUrl and data: URLs stay in the WebView. Anything else goes to the market or
            // another app, and the WebView loads it itself only if neither handles it.
            if (host.isClosed()) {
              return true;
            } else if (url.startsWith("/") || url.startsWith(baseUrl) || url.startsWith("data:")) {
              // We should load these URLs in the web view
              return false;
            } else {
              LogEvent event = new LogEvent(13, "url_fallthrough");
              event.setMessage(url);
              event.flush();

              // Returning true keeps the WebView from loading the URL; false lets it load the URL
              // itself.
              Uri parsedUrl = Uri.parse(url);
              boolean handled =
                  IntentUtil.tryOpenMarket(host.getActivity(), parsedUrl)
                      || IntentUtil.tryOpenExternally(host.getActivity(), parsedUrl);
              return handled;
            }
          }
        });
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    recordTiming();

    // Created before the first loadWebPage call, because the load task posts its timeout on this
    // view.
    loadingView = new LinearLayout(themedContext);

    recordTiming();
    // This call loads only if the background task has already produced the URL. Otherwise it does
    // nothing, and the second call below computes the URL in the background and then loads it.
    loadWebPage(false);
    recordTiming();

    // 16 dp converted to pixels; it serves as the corner radius, the panel padding and the gap
    // above the text.
    int margin = AppContext.scalePx(16.0f);

    GradientDrawable backgroundDrawable = new GradientDrawable();
    // Half-transparent black background behind the spinner and the text.
    backgroundDrawable.setColor(0x88000000);
    backgroundDrawable.setCornerRadius(margin);

    ProgressBar progressIcon = new ProgressBar(themedContext);
    progressIcon.setIndeterminate(true);
    // The indeterminate tint API exists only from Lollipop onward; older devices keep the default
    // spinner colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      progressIcon.setIndeterminateTintList(ColorStateList.valueOf(0xFFCCCCCC));
    }

    TextView text = new TextView(themedContext);
    text.setText(LocalizedStrings.get(25, AppProperties.get().language));
    text.setTextColor(0xFFCCCCCC);
    text.setPadding(0, margin, 0, 0);

    loadingView.setOrientation(LinearLayout.VERTICAL);
    loadingView.setGravity(Gravity.CENTER_HORIZONTAL);
    PlatformSupport.getInstance().setBackground(loadingView, backgroundDrawable);
    loadingView.setPadding(margin, margin, margin, margin);

    loadingView.addView(progressIcon, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    loadingView.addView(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    recordTiming();

    RelativeLayout rootView = ScreenHelpers.wrap(webView, loadingView);
    loadWebPage(true);
    recordTiming();
    return rootView;
  }

  @Override
  public final String getScreenName() {
    return "offerwall";
  }

  @Override
  public final void onDestroy() {
    // Turns off JavaScript so the page cannot keep running script through adApi after the screen
    // is destroyed.
    webView.getSettings().setJavaScriptEnabled(false);
  }

  @Override
  public final void onPause() {
    PlatformSupport.getInstance().pauseWebView(webView);
    // offerWall is null when createView returned before creating it.
    if (offerWall != null) {
      offerWall.pause();
    }
  }

  @Override
  public final void onResume() {
    PlatformSupport.getInstance().resumeWebView(webView);
  }

  @Override
  public final boolean isAppPopup() {
    return appPopupSources.contains(source);
  }

  /**
   * Can be reached from both the 2.5 s timeout and the progress callback. The early return means
   * the event is logged and the view hidden only by the first of them, and never once the host is
   * closed.
   */
  public static void hideLoading(OfferwallFragment fragment, String message) {
    boolean hostClosed = fragment.host.isClosed();
    if (hostClosed || fragment.loadingView.getVisibility() == View.GONE) {
      return;
    }

    LogEvent event = new LogEvent(13, "hide_loading");
    event.setMessage(message);
    event.flush();

    fragment.loadingView.setVisibility(View.GONE);
  }

  /**
   * Does nothing unless the debug log was open at construction.
   */
  public final void recordTiming() {
    ArrayList<Long> timings = this.timings;
    if (timings != null) {
      timings.add(SystemClock.elapsedRealtime());
    }
  }

  /**
   * Does nothing after an immediate load has happened. If the URL is ready, the page loads now and
   * urlLoaded is set; if it is not ready and computeInBackground is true, the URL is computed on a
   * background task and the page loads in onPostExecute. With false and no URL yet, the call does
   * nothing.
   */
  public final void loadWebPage(boolean computeInBackground) {
    if (urlLoaded) {
      return;
    }

    final Runnable loadTask =
        new Runnable() {
          @Override
          public void run() {
            webView.loadUrl(lazyUrl.get());

            // Fallback: hides the loading panel after 2.5 s even if the progress threshold is
            // never reached.
            loadingView.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    hideLoading(OfferwallFragment.this, "2500 expired");
                  }
                },
                2500);

            LogEvent event = new LogEvent(13, "webview_loadurl");
            event.addStrings(timings);
            event.putCount(1, (int) (SystemClock.elapsedRealtime() - startTime));
            event.flush();
          }
        };
    if (lazyUrl.initialized) {
      loadTask.run();
      urlLoaded = true;
    } else if (computeInBackground) {
      new BackgroundTask<Void, Void, Void>() {
        @Override
        public Void doInBackground(Void... args) {
          lazyUrl.get();
          return null;
        }

        @Override
        public void onPostExecute(Void result) {
          loadTask.run();
        }
      }.execute();
    }
  }

  /**
   * Lets the shared encoder fill the builder, then serializes it, gzips the bytes and returns them
   * as "data=" plus URL-safe Base64 with no line breaks and no padding, ready to be used as a
   * query parameter.
   */
  public static String encodeRequest(RequestBuilder requestBuilder) {
    encoder.encode(requestBuilder);
    byte[] b = requestBuilder.build().toByteArray();

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try {
      // GZIP-compress the serialized request.
      GZIPOutputStream out = new GZIPOutputStream(bytes);
      out.write(b);
      out.flush();
      // close writes the gzip trailer, so the bytes are complete only after this call. Exceptions
      // are swallowed, and whatever bytes were written are then encoded.
      out.close();
    } catch (Exception ignore) {
    }

    return "data="
        + Base64.encodeToString(
            bytes.toByteArray(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  /**
   * Logs page alerts and console messages, and hides the loading panel once load progress passes
   * progressThreshold.
   */
  public final class OfferwallChromeClient extends WebChromeClient {
    public final int progressThreshold;

    public OfferwallChromeClient() {
      // The threshold is read from SdkSettings under "ophs", with 20 also passed to the lookup.
      progressThreshold = SdkSettings.getInt(20, "ophs");
    }

    @Override
    public boolean onJsAlert(WebView view, final String url, final String message,
        JsResult result) {
      LogEvent event = new LogEvent(13, "JS_alert");
      event.setMessage(message + " - " + url);
      event.flush();

      // Confirming the alert lets the page continue. Returning true means the WebView shows no
      // dialog of its own.
      result.confirm();

      return true;
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage msg) {
      LogEvent event = new LogEvent(13, "JS_console");
      event.setMessage(
          "message: "
              + msg.sourceId()
              + ":"
              + msg.lineNumber()
              + " - "
              + msg.message());
      event.flush();
      return true;
    }

    @Override
    public void onProgressChanged(final WebView view, final int progress) {
      // Strictly greater than the threshold: with 20, progress 21 hides the panel and 20 does not.
      // Later calls do nothing, because hideLoading returns early once the panel is gone.
      if (progress > progressThreshold) {
        UiUtils.runOnMainThread(
            new Runnable() {
              @Override
              public void run() {
                hideLoading(OfferwallFragment.this, "progress " + progress);
              }
            });
      }

      super.onProgressChanged(view, progress);
    }
  }
}
