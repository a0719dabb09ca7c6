// Stand-in for Google Mobile Ads' CustomEventBannerListener (obfuscated z4.b_2).
package z4;

import android.view.View;

public interface b_2 {
    /** The banner loaded. */
    void a(View view);

    /** The banner failed to load with the error code. */
    void b(int errorCode);

    void onAdClicked();
}
