package mediation.interstitial;

import android.content.Context;
import android.util.Log;

import app.util.IntEnums;

import app.ads.AdLocation;
import app.ads3.BannerController;
import app.ads3.RemoteSettings;
import app.common.UiUtils;
import app.proto.MediationAd;

import com.appbrain.mediation.AppBrainAppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainBannerAdapter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Banner mediation logic. Tries to load ads from multiple ad networks in turns.
 */
public final class BannerMediator {
  /**
   * A banner ad attempt. Lists all information about trying to load a given ad.
   */
  public static final class BannerAttempt {
    public final AdapterUtil.BannerAdapterWrapper banner;

    /**
     * The current state it is in.
     */
    public int state = BannerAttemptState.LOADING;

    public BannerAttempt(AdapterUtil.BannerAdapterWrapper banner) {
      this.banner = banner;
    }
  }

  /**
   * The state of a banner attempt.
   */
  @interface BannerAttemptState {
    /**
     * The mediated ad is currently being loaded.
     */
    int LOADING = 1;

    /**
     * Loading this mediated ad timed out, but the adapter may still report a result.
     */
    int LOAD_TIMEOUT = 2;

    /**
     * The mediated ad has loaded successfully.
     */
    int LOADED = 3;

    /**
     * This attempt has been finished.
     * Either an error occurred, or the loading was aborted because
     * another banner already loaded successfully.
     */
    int DONE = 4;
  }

  /**
   * Callback for when the banner has received a result or no result. This is what
   * the outside world
   * will be notified (the ad client).
   */
  public interface BannerListener {
  }

  public final long loadTimeoutMs;

  public final Context context;
  public final BannerListener listener;
  public final AdLocation config;
  public final String key;
  public final AdSelector selector = new AdSelector();
  public final ArrayList<BannerAttempt> attempts = new ArrayList<BannerAttempt>();
  public final long retryDelayMs;

  public AdapterUtil.BannerAdapterWrapper currentBanner;
  public boolean retryScheduled;
  /**
   * Cleared after a NO_FILL failure. From then on, ads that have a fallback ad unit id load that
   * id instead.
   */
  public boolean fillAllowed = true;
  public boolean destroyed;

  /**
   * Reloads the banner after the refresh delay.
   */
  public final Runnable timeoutTask = new Runnable() {
    @Override
    public void run() {
      // Posted after a banner loads, this reloads it. It does nothing once the mediator is
      // destroyed.
      if (destroyed) {
        return;
      }
      BannerController controller = ((BannerController.Callback) listener).controller;
      controller.reset();
      controller.load();
    }
  };

  public BannerMediator(Context context, AdLocation config, String key,
      BannerController.Callback listener) {
    this.context = context;
    this.config = config;
    this.key = key;
    this.listener = listener;

    // Read once at construction. The defaults are 5000 ms per load attempt and 60000 ms before a
    // loaded banner is reloaded.
    this.loadTimeoutMs = RemoteSettings.getLong("medbaloti", 5_000);
    this.retryDelayMs = RemoteSettings.getLong("medbarefti", 60_000);
  }

  /**
   * Try to load the next ad, if we don't have one yet.
   */
  public void loadNext() {
    // Only one banner is kept. Once one has loaded, further calls do nothing.
    if (currentBanner != null) {
      // We've already loaded one ad.
      Objects.toString(currentBanner);
      return;
    }
    // At most one attempt is in LOADING at a time. A timed-out attempt does not block the next
    // one.
    for (BannerAttempt attempt : attempts) {
      if (attempt.state == BannerAttemptState.LOADING) {
        Objects.toString(attempt.banner);
        return;
      }
    }

    MediationAd ad = selector.select();
    if (ad == null) {
      // If no ads are left but an attempt is still in LOAD_TIMEOUT, wait (default 5000 ms) for it
      // before giving up. retryScheduled keeps this to a single posted task.
      for (BannerAttempt attempt : attempts) {
        if (attempt.state == BannerAttemptState.LOAD_TIMEOUT) {
          if (!retryScheduled) {
            retryScheduled = true;
            long delay = RemoteSettings.getLong("medbawati", 5_000);
            UiUtils.postToMainDelayed(new BannerLoadTimeoutTask(this), delay);
          }
          return;
        }
      }
      // No previous ad can be displayed
      AdStateStore store = AdStateStore.getInstance();
      // Nothing could be loaded, so mark the stored record and give the listener a null view.
      synchronized (store) {
        AdStateStore.Record record = store.findRecord(key);
        if (record != null) {
          record.status = 4;
          store.saveRecord(record);
        }
      }
      ((BannerController.Callback) listener).onBannerReady(null);

      return;
    }
    Log.println(Log.DEBUG, "AppBrain", "Loading mediated banner from "
        + AdNetworks.name(ad.getNetwork()));
    AdapterUtil.BannerAdapterWrapper banner = null;
    if (ad.hasNetwork()) {
      int networkType = ad.getNetwork();
      AppBrainBannerAdapter adapter;
      switch (IntEnums.ordinal(networkType)) {
        case 1:
          adapter = new AppBrainAppBrainBannerAdapter();
          break;
        case 2:
          adapter = AdapterUtil.createInstance("com.appbrain.mediation.AdMobAppBrainBannerAdapter");
          break;
        case 3:
          adapter = AdapterUtil.createInstance("com.appbrain.facebook.FacebookAppBrainBannerAdapter");
          break;
        case 5:
          adapter = AdapterUtil.createInstance("com.appbrain.inmobi.InMobiAppBrainBannerAdapter");
          break;
        case 6:
          adapter = AdapterUtil.createInstance("com.appbrain.mopub.MoPubAppBrainBannerAdapter");
          break;
        default:
          adapter = null;
          break;
      }
      if (adapter != null) {
        banner = new AdapterUtil.BannerAdapterWrapper(adapter, networkType);
      }
    }
    // Network types without a case, and adapters whose class cannot be created, leave banner null
    // and count as ADAPTER_NOT_FOUND.
    if (banner == null) {
      onLoadFailed(ad, InterstitialError.ADAPTER_NOT_FOUND);
    } else {
      // The primary ad unit id is used while fill is allowed, or when no fallback id exists.
      String adUnitId = fillAllowed || !ad.hasFallbackAdUnitId()
          ? ad.getAdUnitId() : ad.getFallbackAdUnitId();
      final BannerAttempt attempt = new BannerAttempt(banner);
      // The attempt is registered before loadBanner, so destroyAttempts covers it from this point
      // on.
      attempts.add(attempt);
      BannerAdapterListener listener = new BannerAdapterListener(this, attempt, ad);
      boolean success = false;
      // An adapter that throws is treated like one that returned false.
      try {
        success = banner.adapter.loadBanner(context, adUnitId, listener);
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain", "Error creating banner: " + AdNetworks.name(banner.adType)
            + ", " + t);
      }
      if (success) {
        // After loadTimeoutMs the attempt moves to LOAD_TIMEOUT and the next ad is tried. The
        // adapter's later result is still accepted.
        UiUtils.postToMainDelayed(new Runnable() {
          @Override
          public void run() {
            if (attempt.state != BannerAttemptState.LOADING) {
              // We've already done something with the ad.
              return;
            }
            attempt.state = BannerAttemptState.LOAD_TIMEOUT;
            onLoadFailed(ad, InterstitialError.TIMEOUT);
          }
        }, loadTimeoutMs);
      } else {
        // A refused load is destroyed and marked DONE before the next ad is tried, so loadNext no
        // longer sees it as loading.
        attempt.banner.destroy();
        attempt.state = BannerAttemptState.DONE;
        onLoadFailed(ad, InterstitialError.ERROR);
      }
    }
  }

  /**
   * Records the failure against the mediator key, then always moves on to the next candidate.
   */
  public void onLoadFailed(MediationAd ad, InterstitialError error) {
    Log.println(Log.DEBUG, "AppBrain", "Failed to load mediated banner from "
        + AdNetworks.name(ad.getNetwork()) + ": " + error);

    AdStateStore store = AdStateStore.getInstance();
    store.recordFailure(key, ad.getAttribution(), error);
    loadNext();
  }

  /**
   * Destroy all banner adapters we've created, except the loaded one.
   */
  public void destroyAttempts() {
    // Only LOADING and LOAD_TIMEOUT attempts are destroyed, so the LOADED one survives. Clearing
    // the list afterwards hides old timed-out attempts from later loadNext calls.
    for (BannerAttempt attempt : attempts) {
      if (attempt.state == BannerAttemptState.LOADING
          || attempt.state == BannerAttemptState.LOAD_TIMEOUT) {
        AdapterUtil.BannerAdapterWrapper banner = attempt.banner;
        Objects.toString(banner);
        banner.destroy();
        attempt.state = BannerAttemptState.DONE;
      }
    }
    attempts.clear();
  }

}
