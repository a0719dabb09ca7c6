package mediation.interstitial;

import android.util.Log;

import androidx.fragment.app.g0_2;

import app.ads.AdLocation;
import app.messages.AdMessage;
import app.messages.AdTypeCode;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;

/**
 * Util methods for the AppBrain mediation adapters.
 */
public final class AdapterUtil {
  /**
   * Create a new instance of a Class.
   * If it can't be created, log the reason and return null.
   */
  public static <T> T createInstance(final String name) {
    // Throwable is caught, so a missing class or a failing constructor yields null and a log line
    // instead of an exception.
    T instance = null;
    try {
      instance = (T) Class.forName(name).newInstance();
    } catch (Throwable t) {
      Log.println(Log.INFO, "AppBrain", "Could not create " + name + ", " + t);
    }
    return instance;
  }

  public static <T> T instantiate(final String name) {
    return createInstance(name);
  }

  /**
   * Build an ad message given a certain ad location and ad type.
   * Returns null if the ad type is not enabled for the location.
   */
  public static AdMessage buildAdMessage(AdLocation location, int adType) {
    // Ad types start at 1.
    if (adType == 0) {
      throw new NullPointerException();
    }
    AdMessage adMessage = null;
    boolean supported = false;
    // Only types 1 and 2 can be enabled; any other adType leaves supported false, so the type is
    // reported and null is returned.
    switch (adType) {
      case 1:
        supported = location.typeOneEnabled;
        break;
      case 2:
        supported = location.typeTwoEnabled;
        break;
    }
    if (supported) {
      AdMessage.Builder adBuilder = AdMessage.newBuilder();
      adBuilder.setType(AdTypeCode.fromAdType(adType));
      adBuilder.setLocation(location.locationId);

      adMessage = adBuilder.build();
    } else {
      AdTypeCode.reportUnsupported(adType);
    }
    return adMessage;
  }

  /**
   * An adapter for an interstitial, and the ad type (mediation).
   */
  public static final class InterstitialAdapterHolder {
    public final AppBrainInterstitialAdapter adapter;
    public final int adType;

    public InterstitialAdapterHolder(AppBrainInterstitialAdapter adapter, int adType) {
      this.adapter = adapter;
      this.adType = adType;
    }
  }

  /**
   * An adapter for a banner, and the ad type (mediation).
   */
  public static final class BannerAdapterWrapper {
    public final AppBrainBannerAdapter adapter;
    public final int adType;

    public BannerAdapterWrapper(AppBrainBannerAdapter adapter, int adType) {
      this.adapter = adapter;
      this.adType = adType;
    }

    /**
     * Destroy the banner adapter and release all its resources.
     * Any exception will be caught internally.
     */
    public final void destroy() {
      // Errors from onDestroy are logged and swallowed, so one failing adapter never stops a
      // caller that destroys several, such as destroyAttempts.
      try {
        adapter.onDestroy();
      } catch (Throwable t) {
        Log.println(Log.INFO, "AppBrain", "Error destroying banner: " + g0_2.q(adType)
            + ", " + t);
      }
    }

    @Override
    public String toString() {
      return g0_2.q(adType) + " adapter (safely wrapped)";
    }
  }
}
