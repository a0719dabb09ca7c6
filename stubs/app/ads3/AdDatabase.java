// Stand-in for the ad SDK's database of native ads from its ad server: a request is answered, on
// the main thread, with the native ads that the ad server stand-in holds for the placement
// (AdServer.nativeAds), or with none.
package app.ads3;

import app.common.UiUtils;
import app.proto.EventSource;

public final class AdDatabase {
    public static AdDatabase instance;

    public void requestAd(EventSource source, Integer placementId, int auxBank,
            final DbRequestCallback callback) {
        final NativeAdLoader.NativeAd ads = placementId == null ? null : AdServer.nativeAds.get(placementId);
        UiUtils.postToMain(() -> callback.onLoaded(ads));
    }
}
