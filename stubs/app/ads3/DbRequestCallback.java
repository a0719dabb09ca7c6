// Stand-in for the ad SDK's answer to a native ad request: one of the native ads found becomes a
// native-styled banner (the gradient row of NativeAdLayouts in the banner's palette), whose factory
// goes to the banner's callback; none found gives null.
package app.ads3;

import android.content.Context;

import app.common.ValueCallback;

public final class DbRequestCallback {
    public final Context context;
    public final AdSettings settings;
    public final ValueCallback<AdFactory> callback;

    public DbRequestCallback(Context context, AdSettings settings, ValueCallback<AdFactory> callback) {
        this.context = context;
        this.settings = settings;
        this.callback = callback;
    }

    public void onLoaded(NativeAdLoader.NativeAd ads) {
        int index = ads == null ? -1 : new NativeAdLoader.AdResult(ads).pickIndex();
        callback.accept(index < 0 ? null : new NativeAdFactory(context, 0, settings.colorIndex,
                new NativeAdLayouts.GradientBannerFactory(), settings, new AdItemData(ads, index)));
    }
}
