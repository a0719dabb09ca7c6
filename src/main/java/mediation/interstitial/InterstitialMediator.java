package mediation.interstitial;

import android.app.Activity;
import android.util.Log;

import app.ads3.RemoteSettings;
import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.Attribution;
import app.proto.MediationAd;

import com.appbrain.mediation.AppBrainInterstitialAdapter;

import java.util.EnumSet;

/**
 * Encapsulates loading/showing/etc. of the mediated interstitial, one ad at a
 * time.
 */
public final class InterstitialMediator implements AppBrainInterstitialAdapter.Callback {
  /**
   * Receives the events of the mediated interstitial.
   */
  public interface InterstitialListener {
  }

  /**
   * These are the different states an interstitial can be in. Some of these
   * states are unique to mediated
   * interstitials.
   */
  public enum InterstitialState {
    /**
     * The interstitial is currently loading.
     */
    LOADING,

    /**
     * The ad has timed out loading, but the mediated adapter may still call
     * correct callbacks.
     */
    LOADING_TIMEOUT,

    /**
     * The interstitial has finished loading.
     */
    LOADED,

    /**
     * The interstitial is being opened.
     */
    OPENING,

    /**
     * The interstitial has been opened.
     */
    OPENED,

    /**
     * The interstitial has been destroyed. Further callbacks from the mediated
     * adapter are ignored.
     */
    DESTROYED,
  }

  public final long loadTimeoutMs;
  public final long showTimeoutMs;

  public final InterstitialListener requestListener;
  public final MediationAd response;
  public final AdapterUtil.InterstitialAdapterHolder adapterHolder;

  public InterstitialState state;

  public InterstitialMediator(final Activity activity,
      AdapterUtil.InterstitialAdapterHolder adapterHolder, MediationAd response,
      AdapterRequestListener callback) {
    this.adapterHolder = adapterHolder;
    this.response = response;
    this.requestListener = callback;

    // The defaults are 5000 ms to load and 3000 ms to open.
    this.loadTimeoutMs = RemoteSettings.getLong("medinloti", 5_000);
    this.showTimeoutMs = RemoteSettings.getLong("medinshoti", 3000);
  }

  /**
   * Logs the event and returns whether the current state is in allowedStates. Callers ignore the
   * adapter callback when this is false. It also warns when called off the main thread.
   */
  public boolean checkState(String message, EnumSet<InterstitialState> allowedStates) {
    Preconditions.checkArgumentWarn("Not on UI thread when expected to!", UiUtils.isOnMainThread());
    message = "Mediated interstitial from " + AdNetworks.name(response.getNetwork()) + " "
        + message;
    if (allowedStates.contains(state)) {
      Log.println(Log.DEBUG, "AppBrain", message);
      return true;
    }
    Log.println(Log.DEBUG, "AppBrain", message + ", but ignoring because of unexpected state: "
        + state);
    return false;
  }

  /**
   * Destroys the underlying mediated interstitial. This should be called as soon
   * as all callbacks have
   * been called on the adapter.
   */
  public void destroy() {
    // Runs the adapter's onDestroy at most once. The state becomes DESTROYED first, so callbacks
    // made during onDestroy are ignored.
    if (state != InterstitialState.DESTROYED) {
      Log.println(Log.DEBUG, "AppBrain", "Destroying mediated interstitial from "
          + AdNetworks.name(response.getNetwork()));
      state = InterstitialState.DESTROYED;
      try {
        adapterHolder.adapter.onDestroy();
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain", "Error destroying interstitial: "
            + AdNetworks.name(adapterHolder.adType) + ", " + t);
      }
    }
  }

  // Interstitial loaded.
  public void onAdLoaded() {
    // A load reported after the load timeout is still accepted.
    if (checkState("loaded", EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT))) {
      state = InterstitialState.LOADED;
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      InterstitialLoader loader = listener.loader;
      RequestQueue pool = loader.requestQueue;
      // Only the first interstitial to load in the pool triggers onLoaded.
      boolean hadLoaded = pool.current != null;
      if (pool.closed) {
        Preconditions.reportWarning("Interstitial already shown");
      } else {
        // Keep the first loaded interstitial and destroy all those after it.
        InterstitialMediator loaded = null;
        // The mediators after the kept one are destroyed even while still loading. Those before it
        // are left alone.
        for (InterstitialMediator mediator : pool.requests) {
          if (loaded != null) {
            mediator.destroy();
            continue;
          }
          if (mediator.state == InterstitialState.LOADED) {
            loaded = mediator;
          }
        }
        pool.current = loaded;
      }
      AdStateStore store = AdStateStore.getInstance();
      Attribution attribution = listener.ad.getAttribution();
      store.recordLoadSuccess(loader.cacheKey, attribution);
      if (!hadLoaded) {
        loader.callback.onReady();
      }
    }
  }

  // Interstitial failed to load, or to open while opening.
  public void onAdFailedToLoad(InterstitialError error) {
    // Adapters may report an open failure through this callback. While OPENING, it is handled as
    // onAdFailedToOpen.
    if (state == InterstitialState.OPENING) {
      onAdFailedToOpen(error);
      return;
    }
    EnumSet<InterstitialState> states = EnumSet.of(InterstitialState.LOADING, InterstitialState.LOADING_TIMEOUT);
    if (checkState("failed to load: " + error, states)) {
      // Destroyed before the next ad is requested.
      destroy();
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      InterstitialLoader loader = listener.loader;
      // NO_FILL clears primaryUnit on the loader, so later requests use the fallback ad unit id.
      if (error == InterstitialError.NO_FILL) {
        loader.primaryUnit = false;
      }
      AdStateStore.getInstance().recordFailure(loader.cacheKey, listener.ad.getAttribution(), error);
      loader.requestAd();
    }
  }

  // Interstitial opened.
  public void onAdOpened() {
    if (checkState("opened", EnumSet.of(InterstitialState.OPENING))) {
      state = InterstitialState.OPENED;
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      AdStateStore store = AdStateStore.getInstance();
      InterstitialLoader loader = listener.loader;
      String cacheKey = loader.cacheKey;
      Attribution attribution = listener.ad.getAttribution();
      synchronized (store) {
        AdStateStore.Record record = store.findRecord(cacheKey);
        if (record != null) {
          record.addEvent(attribution, 1);
          store.saveRecord(record);
        }
      }
      loader.callback.onShown();
    }
  }

  // Interstitial closed.
  public void onAdClosed() {
    if (checkState("closed", EnumSet.of(InterstitialState.OPENING, InterstitialState.OPENED))) {
      // Destroy first, so no further adapter callback is handled. Then release the loader and
      // report whether a click happened.
      destroy();
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      AdStateStore store = AdStateStore.getInstance();
      InterstitialLoader loader = listener.loader;
      store.recordClose(loader.cacheKey);
      loader.release();
      boolean clicked = listener.clicked;
      loader.callback.onFinish(clicked);
    }
  }

  // Interstitial clicked.
  public void onAdClicked() {
    if (state == InterstitialState.OPENING) {
      // A click while opening means the interstitial has opened.
      state = InterstitialState.OPENED;
    }
    if (checkState("clicked", EnumSet.of(InterstitialState.OPENED))) {
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      listener.clicked = true;
      InterstitialLoader loader = listener.loader;
      AdStateStore.getInstance().recordClick(loader.cacheKey);
      loader.callback.onClick();
    }
  }

  // Interstitial failed to open.
  public void onAdFailedToOpen(InterstitialError error) {
    if (checkState("failed to open: " + error, EnumSet.of(InterstitialState.OPENING))) {
      destroy();
      AdapterRequestListener listener = (AdapterRequestListener) requestListener;
      AdStateStore store = AdStateStore.getInstance();
      String cacheKey = listener.loader.cacheKey;
      Attribution attribution = listener.ad.getAttribution();
      synchronized (store) {
        AdStateStore.Record record = store.findRecord(cacheKey);
        if (record != null) {
          // The error's own code is stored as the event.
          record.addEvent(attribution, error.code);
          record.status = 4;
          store.saveRecord(record);
        }
      }
      listener.loader.release();
    }
  }

}
