// Stand-in for the ad SDK's database of native ads from its ad server, which can't be had: every
// request is answered, on the main thread, with no ad.
package app.ads3;

import app.common.UiUtils;
import app.proto.EventSource;

public final class AdDatabase {
    public static AdDatabase instance;

    public void requestAd(EventSource source, Integer placementId, int auxBank,
            final DbRequestCallback callback) {
        UiUtils.postToMain(() -> callback.accept(null));
    }
}
