/*
 * Runs one interstitial placement as a state machine held in state, moving between idle, scheduled
 * preload, loading, preloaded, showing and reload-on-hide. preload defers itself through the
 * main-thread handler while the static per-location DelayMaps impose a wait. When a mediated
 * preload is not possible it falls back to tryShow; otherwise it starts an InterstitialLoader.
 * show checks the state, the limits and the stored offer interval before posting an
 * InterstitialShowTask. Every state change goes through setState, and each resetListener call
 * replaces wrappedListener so that callbacks from an older loader or show task are ignored.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdLocation;
import app.ads.InterstitialCallback;
import app.common.AppBrainPrefs;
import app.common.Preconditions;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.UiUtils;
import app.proto.AdProto;
import app.proto.EventSource;
import app.util.StateNames;
import mediation.interstitial.AdIdCache;
import mediation.interstitial.AdStateStore;
import mediation.interstitial.InterstitialLoader;
import mediation.interstitial.InterstitialRequestTask;

public final class InterstitialManager {
  /**
   * Shared by all instances and keyed by location. showLimits records tryShow outcomes and
   * loadLimits mediated load outcomes; the larger of their delays gates both preload and show.
   */
  public static final DelayMap<AdLocation> showLimits = new DelayMap<>();
  public static final DelayMap<AdLocation> loadLimits = new DelayMap<>();
  public static final Object lock = new Object();

  public final Handler handler;
  public final Runnable onPreloadDone;
  public final AdRequest originalRequest;
  public final AdProto.InterstitialOptions options;
  public final InterstitialCallback listener;
  public final boolean canPreload;
  /**
   * Wrapper around {@link #listener} that is handed to the loader and the show task.
   */
  public InterstitialCallback wrappedListener;
  /**
   * Holds one of the STATE_ constants at the end of the class; change it only through setState so
   * that a pending scheduled preload is cancelled.
   */
  public int state;
  /**
   * Set by show from the caller's context and passed to the InterstitialLoader and the show task.
   */
  public Activity activity;
  /**
   * Loader of the mediated ad; while it is non-null, showWithOptions skips the offer-interval
   * check. resetListener releases and clears it.
   */
  public InterstitialLoader pendingAd;
  /**
   * Timestamp of when the current preload was started.
   */
  public long lastPreloadTime;
  /**
   * Set to true by every preload call and never cleared here. onDismissed uses it to start a
   * preload after a show that ran without one.
   */
  public boolean reusePending;
  /**
   * The request currently being serviced.
   */
  public AdRequest request;

  public InterstitialManager(AdRequest originalRequest, AdProto.InterstitialOptions options,
      InterstitialCallback listener, boolean canPreload) {
    this.originalRequest = originalRequest;
    this.request = originalRequest;
    this.options = options;
    this.onPreloadDone = null;
    this.handler = new Handler(Looper.getMainLooper());
    this.state = STATE_IDLE;
    this.listener = listener;
    this.canPreload = canPreload;
  }

  public boolean isShowing() {
    return state == STATE_SHOWING || state == STATE_SHOWING_RELOAD || state == STATE_RELOAD_ON_HIDE;
  }

  /**
   * Decides whether a non-mediated ad may be shown and tells the client on the main thread. It
   * needs a supported device and a connection. With options, last_intload_time must also be at
   * least minInterval old, and then the call passes with probability showProbability. For example,
   * with minInterval 60000 and a load stored 30 seconds ago it fails; with an older load and
   * showProbability 0.25 it passes about one call in four.
   */
  public boolean tryShow(String query) {
    boolean success = false;
    if (DeviceChecks.INSTANCE.isSupported() && Config.isOnline()) {
      success = true;
      if (options != null) {
        PrefsStore prefs = RemoteSettings.getPrefs();
        long lastLoadTime = prefs.getLong("last_intload_time", 0L);
        long now = System.currentTimeMillis();
        // A stored time in the future is reset to 0, and the interval is treated as elapsed.
        if (lastLoadTime > now) {
          // The stored time lies in the future, reset it
          PrefsEditor editor = new PrefsEditor(prefs);
          editor.putLong("last_intload_time", 0L);
          AppBrainPrefs.applyEdits(editor);
          success = Math.random() < options.showProbability;
        } else if (lastLoadTime > now - options.minInterval) {
          success = false;
        } else {
          success = Math.random() < options.showProbability;
        }
      }
    }
    // On failure the manager returns to idle with a fresh wrapper, and the location's show limit
    // records a failure. The client gets onError(1) through FailedLoadNotifier.
    if (!success) {
      setState(STATE_IDLE);
      resetListener();
      showLimits.recordFailure(request.location);
      if (listener != null) {
        UiUtils.postToMain(new FailedLoadNotifier(this));
      }
      return false;
    }
    // Success marks the manager as preloaded and installs a new wrapper before the request is
    // amended.
    setState(STATE_PRELOADED);
    resetListener();
    // The query is appended only if it is non-empty and not already present. For example, "a=1"
    // plus "not_preloaded" becomes "a=1&not_preloaded", and a repeat call leaves it unchanged.
    if (!TextUtils.isEmpty(query)
        && (request.query == null || !request.query.contains(query))) {
      String queryCombined;
      if (TextUtils.isEmpty(request.query)) {
        queryCombined = query;
      } else {
        queryCombined = request.query + "&" + query;
      }
      request = new AdRequest(request, queryCombined);
    }
    showLimits.recordSuccess(request.location);
    if (listener != null) {
      UiUtils.postToMain(new Runnable() {
        @Override
        public void run() {
          listener.onReady();
        }
      });
    }
    return true;
  }

  /**
   * Ends a show when called with the current wrapper; a stale wrapper or a non-showing state
   * returns false, so callers skip the client callbacks. The manager goes idle first. It then
   * reloads if preload was requested during the show, or if the ad was shown unpreloaded after an
   * earlier preload call.
   */
  public synchronized boolean onDismissed(InterstitialCallback listener) {
    if (listener != wrappedListener) {
      return false;
    }
    if (!isShowing()) {
      Preconditions.reportWarning("Unexpected state in onInterstitialDismissed: "
          + StateNames.describe(state));
      return false;
    }
    boolean preload;
    int oldState = state;
    setState(STATE_IDLE);
    if (oldState == STATE_RELOAD_ON_HIDE) {
      preload = true;
    } else {
      preload = oldState == STATE_SHOWING_RELOAD && reusePending;
      if (preload) {
        Log.println(Log.WARN, "AppBrain",
            "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
      }
    }
    if (preload) {
      preload();
    }
    return true;
  }

  /**
   * Starts loading an interstitial ad.
   */
  public void preload() {
    // This is recorded even when the call is ignored below, so onDismissed can honor it later.
    reusePending = true;
    if (state == STATE_LOADING || state == STATE_PRELOADED
        || state == STATE_SCHEDULED_PRELOAD || state == STATE_RELOAD_ON_HIDE) {
      Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
      return;
    }

    // A preload requested during a show is deferred: RELOAD_ON_HIDE makes onDismissed call preload
    // again.
    if (state == STATE_SHOWING || state == STATE_SHOWING_RELOAD) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is showing, "
          + "preload is scheduled for when interstitial is closed.");
      setState(STATE_RELOAD_ON_HIDE);
      return;
    }

    AdLocation location = request.location;
    // The wait is the longer of the two limits for this location; for example, 5000 ms against
    // 12000 ms schedules the preload 12 seconds later.
    long delay = Math.max(showLimits.delayFor(location),
        loadLimits.delayFor(location));
    if (delay > 0) {
      Log.println(Log.INFO, "AppBrain", "Scheduling preload in " + (delay / 1000.0) + " sec.");
      setState(STATE_SCHEDULED_PRELOAD);
      handler.postDelayed(scheduledPreload, delay);
      return;
    }

    lastPreloadTime = System.currentTimeMillis();
    AdLocation resolved = AdRequest.resolve(request.location);
    // A preload starts from the original request, which drops any query that tryShow appended.
    request = originalRequest;
    // When this instance cannot preload, or AdIdCache refuses the resolved location, the
    // non-mediated decision in tryShow stands in for a preload.
    if (!canPreload || !AdIdCache.INSTANCE.isAllowed(resolved)) {
      // Preloading is not possible, simply try showing the interstitial
      tryShow(null);
    } else {
      setState(STATE_LOADING);
      // resetListener releases and clears pendingAd, so it has to run before the new loader is
      // assigned, and the loader must get the wrapper created here.
      resetListener();
      pendingAd = new InterstitialLoader(this.activity, resolved,
          AdStateStore.getInstance().setAdState(resolved, 1), wrappedListener);
      AppBrainPrefs.INSTANCE.runAfterInit(new InterstitialRequestTask(pendingAd));
    }
  }

  /**
   * Creates and sets a new wrapped listener and release any mediated ad information.
   */
  public void resetListener() {
    // Each callback first checks, under the manager's lock, that it is still the current wrapper
    // and that the state fits. It then calls the client listener outside the lock.
    wrappedListener = new InterstitialCallback() {
      @Override
      public void onClick() {
        boolean success = false;
        synchronized (InterstitialManager.this) {
          if (this == wrappedListener) {
            success = isShowing();
            Preconditions.checkArgumentWarn("Unexpected state in onInterstitialClick: "
                + StateNames.describe(state), success);
          }
        }
        if (success && listener != null) {
          listener.onClick();
        }
      }

      @Override
      public void onReady() {
        boolean success = true;
        synchronized (InterstitialManager.this) {
          if (this != wrappedListener) {
            success = false;
          } else if (state == STATE_LOADING) {
            Preconditions.checkArgumentWarn(
                "wrappedListener.onAdLoaded() should only be called when mediating",
                pendingAd != null);
            loadLimits.recordSuccess(request.location);
            setState(STATE_PRELOADED);
          } else {
            success = false;
            Preconditions.reportWarning("Unexpected state in onInterstitialLoaded: "
                + StateNames.describe(state));
          }
        }
        if (success && listener != null) {
          listener.onReady();
        }
      }

      @Override
      public void onError(int errorCode) {
        boolean success = true;
        synchronized (InterstitialManager.this) {
          if (this != wrappedListener) {
            success = false;
          } else if (isShowing()) {
            Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
            // An error during a show ends it like a dismissal; the nested synchronized call
            // reenters the same monitor.
            success = onDismissed(this);
          } else if (state == STATE_LOADING) {
            Preconditions.checkArgumentWarn(
                "wrappedListener.onAdFailedToLoad() should only be called when mediating",
                pendingAd != null);
            loadLimits.recordFailure(request.location);
            setState(STATE_IDLE);
          } else {
            success = false;
            Preconditions.reportWarning("Unexpected state in onInterstitialFailedToLoad: "
                + StateNames.describe(state));
          }
        }
        if (success && listener != null) {
          listener.onError(errorCode);
        }
      }

      @Override
      public void onShown() {
        boolean success = false;
        synchronized (InterstitialManager.this) {
          if (this == wrappedListener) {
            success = isShowing();
            Preconditions.checkArgumentWarn("Unexpected state in onInterstitialPresented: "
                + StateNames.describe(state), success);
          }
        }
        if (success && listener != null) {
          listener.onShown();
        }
      }

      @Override
      public void onFinish(boolean completed) {
        // onDismissed performs the wrapper and state checks here, so a stale or repeated finish
        // reaches the client only once.
        if (onDismissed(this)) {
          if (listener != null) {
            listener.onFinish(completed);
          }
          if (onPreloadDone != null) {
            UiUtils.postToMain(onPreloadDone);
          }
        }
      }
    };
    // Releasing the old loader here discards any mediated ad that was loaded for the previous
    // wrapper.
    if (pendingAd != null) {
      pendingAd.release();
      pendingAd = null;
    }
  }

  public void setState(int state) {
    // Any state change cancels a pending scheduled preload.
    handler.removeCallbacks(scheduledPreload);
    this.state = state;
  }

  public final Runnable scheduledPreload = new Runnable() {
    @Override
    public void run() {
      synchronized (InterstitialManager.this) {
        // A state that changed since scheduling is only reported. The move to idle is needed
        // because preload ignores calls made in STATE_SCHEDULED_PRELOAD.
        if (state != STATE_SCHEDULED_PRELOAD) {
          Preconditions.reportWarning("Unexpected state in onScheduledPreload: "
              + StateNames.describe(state));
        } else {
          setState(STATE_IDLE);
          preload();
        }
      }
    }
  };

  /**
   * Shows the interstitial in the activity of the given context.
   */
  public synchronized boolean show(Context context, AdProto.InterstitialOptions options,
      double minDelay, EventSource eventSource) {
    // The activity is kept for later preloads; switching activities is reported as a warning but
    // still takes effect.
    Activity activity = UiUtils.findActivity(context);
    Preconditions.checkArgumentWarn("InterstitialBuilder used with multiple activities",
        this.activity == null || this.activity == activity);
    this.activity = activity;
    if (showWithOptions(options, minDelay, eventSource)) {
      return true;
    }
    if (onPreloadDone != null) {
      UiUtils.postToMain(onPreloadDone);
    }
    return false;
  }

  /**
   * @return {@code true} if the ad is going to be shown, {@code false} if there was some problem.
   */
  public boolean showWithOptions(final AdProto.InterstitialOptions options, double minDelay,
      EventSource eventSource) {
    // Here options is the parameter, not the field that tryShow uses, and it drives the
    // offer-interval check below.
    if (state == STATE_LOADING || state == STATE_SCHEDULED_PRELOAD) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
      return false;
    }
    if (isShowing()) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
      return false;
    }
    AdLocation location = request.location;
    long delay = Math.max(showLimits.delayFor(location),
        loadLimits.delayFor(location));
    if (delay > 0) {
      Log.println(Log.INFO, "AppBrain", "Interstitial will be ready again in "
          + (delay / 1000.0) + " sec.");
      return false;
    }
    // Without a preload, tryShow runs now with the original request and lastPreloadTime 0 and
    // appends "not_preloaded" to the query. The show then uses STATE_SHOWING_RELOAD.
    boolean preloaded = state == STATE_PRELOADED;
    if (!preloaded) {
      Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
      request = originalRequest;
      lastPreloadTime = 0;
      if (!tryShow("not_preloaded")) {
        return false;
      }
    }
    Preconditions.checkArgumentWarn("Wrapped listener should always be initialized",
        wrappedListener != null);
    // Check the offer interval, unless a mediated ad was preloaded
    final boolean hasMediatedAd = pendingAd != null;
    // A loaded mediated ad skips the offer check entirely.
    boolean canShow = hasMediatedAd;
    if (!canShow) {
      OfferLock lock = OfferLock.Holder.INSTANCE;
      long preloadTime = this.lastPreloadTime;
      // The read, check and write of last_offer_time happen while holding the shared OfferLock
      // instance, using the same rules that tryShow applies.
      synchronized (lock) {
        canShow = false;
        if (DeviceChecks.INSTANCE.isSupported() && Config.isOnline()) {
          canShow = true;
          if (options != null) {
            PrefsStore prefs = RemoteSettings.getPrefs();
            long lastOfferTime = prefs.getLong("last_offer_time", 0L);
            long now = System.currentTimeMillis();
            if (lastOfferTime > now) {
              // The stored time lies in the future, reset it
              PrefsEditor editor = new PrefsEditor(prefs);
              editor.putLong("last_offer_time", 0L);
              AppBrainPrefs.applyEdits(editor);
              canShow = Math.random() < options.showProbability;
            } else if (lastOfferTime > now - options.minInterval) {
              canShow = false;
            } else {
              canShow = Math.random() < options.showProbability;
            }
          }
        }
        // A granted offer stores lastPreloadTime as last_intload_time. After an unpreloaded show
        // that value is 0, so the next tryShow interval check passes at once.
        if (canShow) {
          PrefsEditor editor = new PrefsEditor(RemoteSettings.getPrefs());
          editor.putLong("last_intload_time", preloadTime);
          editor.putLong("last_offer_time", System.currentTimeMillis());
          AppBrainPrefs.applyEdits(editor);
        }
      }
    }

    if (!canShow) {
      return false;
    }

    // The show task receives the current wrapper and pendingAd, and its callbacks come back
    // through that wrapper.
    setState(preloaded ? STATE_SHOWING : STATE_SHOWING_RELOAD);
    UiUtils.postToMain(new InterstitialShowTask(activity, options != null, request, wrappedListener,
        pendingAd, minDelay, eventSource));
    return true;
  }

  /**
   * These values are only compared for equality; StateNames.describe turns them into readable
   * names in warnings.
   */
  private static final int STATE_IDLE = 1;
  private static final int STATE_SCHEDULED_PRELOAD = 4;
  private static final int STATE_LOADING = 2;
  private static final int STATE_PRELOADED = 3;
  private static final int STATE_RELOAD_ON_HIDE = 7;
  private static final int STATE_SHOWING = 5;
  private static final int STATE_SHOWING_RELOAD = 6;
}
