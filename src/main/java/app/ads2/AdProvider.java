package app.ads2;

import android.content.Context;

import app.common.AppContext;
import app.common.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad provider is able to load an ad. These implementations can be placed in a banner.
 */
abstract public class AdProvider {
    /**
     * Size of the ad container
     */
    public static final class AdSize {
        /**
         * Width in pixel
         */
        public final int width;

        /**
         * Height in pixel
         */
        public final int height;

        /**
         * Sizes of 0 mean that no container size was given.
         */
        public AdSize(int adWidth, int adHeight) {
            width = adWidth;
            height = adHeight;
        }
    }

    /**
     * The context the provider was created with; loadAd gets its own context.
     */
    public final Context context;

    /**
     * An optional configuration for this provider.
     */
    public void configure(JSONObject config) throws JSONException {
    }

    /**
     * Called to retrieve an ad.
     *
     * @param context  current context
     * @param adSize   size of ad container
     * @param listener optional listener to be called for some actions of the ad
     * @return ad holder for the ad or null if ad could not be fetched
     */
    public abstract BannerView.AdHolder loadAd(Context context, AdSize adSize, AdLoadListener listener);

    /**
     * BannerView uses this as the minimum banner height: 90 dp on large screens, else 50 dp.
     */
    public int getAdHeight(Context context) {
        return AppContext.scalePx(UiUtils.isLargeScreen(context) ? 90.0F : 50.0F);
    }

    public AdProvider(Context context) {
        this.context = context;
    }
}
