// Stand-in for Google Mobile Ads' AdSize (obfuscated n4.g_2): a banner size in dp.
package n4;

import android.content.Context;

public final class g_2 {
    public final int height;

    public g_2(int width, int height) {
        this.height = height;
    }

    /** The height in pixels. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
