// Stand-in for the ad SDK's banner ad factory: it makes the ad view for a size. The size class of a
// slot is an enum value: 1 a wide banner, 2 a tall slot, 3 one too small for an ad.
package app.ads3;

import android.view.View;
import android.webkit.WebView;

import app.common.AppContext;
import app.common.PlatformSupport;

public abstract class AdFactory {
    public abstract AdResult create(int width, int height);

    public static int sizeClass(int width, int height) {
        if (width < AppContext.scalePx(100) || height < AppContext.scalePx(32)) {
            return 3;
        }
        return height > width / 2 ? 2 : 1;
    }

    /** The ad view and the name its impression is logged under. */
    public static class AdResult {
        public final View view;
        public final String sampleName;

        public AdResult(View view, String sampleName) {
            this.view = view;
            this.sampleName = sampleName;
        }

        public void onPause() {
            if (view instanceof WebView) {
                PlatformSupport.getInstance().pauseWebView((WebView) view);
            }
        }

        public void onResume() {
            if (view instanceof WebView) {
                PlatformSupport.getInstance().resumeWebView((WebView) view);
            }
        }
    }
}
