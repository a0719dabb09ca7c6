// Stand-in for the ad SDK's native ad loading: a loaded set of ads with its tracking base URL, and
// the choice of one of them.
package app.ads3;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class NativeAdLoader {
    public static final class NativeAd {
        public final List<AdItemData> items = new ArrayList<>();
        public String baseUrl = "";
    }

    public static final class AdResult {
        public final NativeAd nativeAd;

        public AdResult(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        /** A random item's index, or -1 for an empty set. */
        public int pickIndex() {
            return nativeAd.items.isEmpty() ? -1 : new Random().nextInt(nativeAd.items.size());
        }
    }
}
