/*
 * Runs a waterfall of mediated interstitial requests for one ad unit. Each requestAd call picks
 * the next ad from the selector, builds its network adapter, and starts a load with a per-request
 * timeout. A new request starts only when none in the queue is loading or loaded. When the
 * selector runs dry, the loader either waits for timed-out requests through an overall timeout or
 * marks the stored record failed, releases itself and reports error 1.
 */
package mediation.interstitial;

import android.app.Activity;
import android.util.Log;

import app.util.IntEnums;

import app.ads.AdLocation;
import app.ads.InterstitialCallback;
import app.ads3.ActivityTracker;
import app.ads3.RemoteSettings;
import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.MediationAd;

import com.appbrain.mediation.AppBrainAppBrainInterstitialAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public final class InterstitialLoader {
  public static final int NO_LIMIT = 0;

  public final Activity activity;
  public final AdLocation adUnit;
  public final String cacheKey;
  public final InterstitialCallback callback;
  public final AdSelector selector = new AdSelector();
  public final RequestQueue requestQueue = new RequestQueue();
  public final InterstitialLifecycle lifecycleListener;

  /**
   * Starts true, which makes requests use primaryAdUnitId until it is cleared.
   */
  public boolean primaryUnit = true;
  /**
   * Set once the overall load timeout is posted, so later calls that find the selector empty post
   * no second one.
   */
  public boolean timeoutScheduled;
  /**
   * Guards release so the teardown runs only once even if release is called repeatedly.
   */
  public boolean closed;

  public InterstitialLoader(Activity activity, AdLocation adUnit, String cacheKey,
      InterstitialCallback callback) {
    this.activity = activity;
    this.adUnit = adUnit;
    this.cacheKey = cacheKey;
    this.callback = callback;
    lifecycleListener = new InterstitialLifecycle(this);
    ActivityTracker.register(activity, lifecycleListener);
  }

  public final void release() {
    // Teardown is posted to the main thread, so closed is set and the queue emptied when the
    // runnable runs, not at the call.
    UiUtils.runOnMainThread(new Runnable() {
      @Override
      public final void run() {
        if (!closed) {
          closed = true;
          ArrayList<InterstitialMediator> requests = requestQueue.requests;
          for (InterstitialMediator mediator : requests) {
            mediator.destroy();
          }
          requests.clear();
          requestQueue.current = null;
          ActivityTracker tracker = ActivityTracker.instance;
          if (tracker != null) {
            // The listener is removed from every activity's set, not only from the registering
            // activity.
            for (Set<ActivityTracker.ActivityListener> listeners : tracker.listenersByActivity.values()) {
              listeners.remove(lifecycleListener);
            }
          }
        }
      }
    });
  }

  public final void requestAd() {
    RequestQueue queue = requestQueue;
    if (queue.closed) {
      return;
    }
    for (InterstitialMediator mediator : queue.requests) {
      InterstitialMediator.InterstitialState state = mediator.state;
      // A request is already loading or loaded: do nothing.
      if (state == InterstitialMediator.InterstitialState.LOADING
          || state == InterstitialMediator.InterstitialState.LOADED) {
        Objects.toString(state);
        return;
      }
    }
    MediationAd response = selector.select();
    if (response == null) {
      // A request in LOADING_TIMEOUT may still finish, so rather than failing now the loader posts
      // LoadTimeoutTask after "medinwati" milliseconds, 10,000 by default.
      for (InterstitialMediator mediator : queue.requests) {
        InterstitialMediator.InterstitialState state = mediator.state;
        if (state == InterstitialMediator.InterstitialState.LOADING_TIMEOUT) {
          if (!timeoutScheduled) {
            timeoutScheduled = true;
            long delay = RemoteSettings.getLong("medinwati", 10000L);
            UiUtils.postToMainDelayed(new LoadTimeoutTask(this), delay);
          }
          return;
        }
      }

      // Nothing is left to try: mark the stored record with status 4, release everything, and then
      // report error 1.
      AdStateStore store = AdStateStore.getInstance();
      // Locking the store keeps the find, change and save as one step against other code that
      // synchronizes on it.
      synchronized (store) {
        AdStateStore.Record record = store.findRecord(cacheKey);
        if (record != null) {
          record.status = 4;
          store.saveRecord(record);
        }
      }
      release();
      callback.onError(1);
      return;
    }
    response.toString();
    AdapterUtil.InterstitialAdapterHolder holder = null;
    // Only responses with flag bit 1 set get an adapter; otherwise holder stays null and the
    // response counts as adapter-not-found.
    if ((response.flags & 1) == 1) {
      int network = response.getNetwork();
      AppBrainInterstitialAdapter adapter;
      String className;
      // Ordinal 1 uses the built-in adapter class, 2 to 6 create adapters from class names, and
      // any other value gives no adapter.
      switch (IntEnums.ordinal(network)) {
        case 1:
          adapter = new AppBrainAppBrainInterstitialAdapter();
          break;
        case 2:
          className = "com.appbrain.mediation.AdMobAppBrainInterstitialAdapter";
          adapter = AdapterUtil.createInstance(className);
          break;
        case 3:
          className = "com.appbrain.facebook.FacebookAppBrainInterstitialAdapter";
          adapter = AdapterUtil.createInstance(className);
          break;
        case 4:
          className = "com.appbrain.chartboost.ChartboostAppBrainInterstitialAdapter";
          adapter = AdapterUtil.createInstance(className);
          break;
        case 5:
          className = "com.appbrain.inmobi.InMobiAppBrainInterstitialAdapter";
          adapter = AdapterUtil.createInstance(className);
          break;
        case 6:
          className = "com.appbrain.mopub.MoPubAppBrainInterstitialAdapter";
          adapter = AdapterUtil.createInstance(className);
          break;
        default:
          adapter = null;
          break;
      }
      if (adapter != null) {
        holder = new AdapterUtil.InterstitialAdapterHolder(adapter, network);
      }
    }
    // The response is marked ADAPTER_NOT_FOUND and requestAd recurses to the next selection, so
    // recursion depth grows with each consecutive unusable response.
    if (holder == null) {
      AdStateStore store = AdStateStore.getInstance();
      store.markFailed(cacheKey, response.adUnitKey, InterstitialError.ADAPTER_NOT_FOUND);
      requestAd();
      return;
    }
    AdapterRequestListener listener = new AdapterRequestListener(this, response);
    InterstitialMediator mediator = new InterstitialMediator(activity, holder, response, listener);
    // A closed queue is reported as an error and the mediator is left out of the queue.
    if (queue.closed) {
      Preconditions.reportError("Interstitial already shown");
    } else {
      queue.requests.add(mediator);
    }

    boolean primary = primaryUnit;
    // Only a mediator with no state yet is started; it moves to LOADING before the adapter call,
    // so any requestAd made meanwhile sees a request in progress and returns.
    if (mediator.state == null) {
      mediator.state = InterstitialMediator.InterstitialState.LOADING;
      Log.println(Log.DEBUG, "AppBrain", "Requesting mediated interstitial from "
          .concat(AdNetworks.name(response.getNetwork())));
      // Flag bit 8 selects the fallback ad unit id for non-primary requests.
      boolean useFallback = !primary && (response.flags & 8) == 8;
      String adUnitId = useFallback ? response.fallbackAdUnitId : response.primaryAdUnitId;
      try {
        holder.adapter.requestInterstitialAd(activity, adUnitId, mediator);
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain", "Error requesting interstitial: "
            + AdNetworks.name(holder.adType) + ", " + t);
        mediator.onAdFailedToLoad(InterstitialError.ERROR);
        return;
      }

      // The per-request timeout starts only after the adapter accepted the request without
      // throwing.
      UiUtils.postToMainDelayed(new InterstitialLoadTimeoutTask(mediator),
          mediator.loadTimeoutMs);
    }
  }
}
