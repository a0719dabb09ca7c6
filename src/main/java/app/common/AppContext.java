/*
 * Holds the process-wide application context and screen density, and converts sizes by that
 * density.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static volatile Context context;
    public static float density = 1.0F;

    /**
     * Any call before context is assigned throws, so callers such as
     * AppBrainPrefs.PrefsHolder.load depend on init having run first.
     */
    public static Context get() {
        Context context = AppContext.context;
        if (context != null) {
            return context;
        } else {
            throw new IllegalStateException("AppContext.get() called before init()");
        }
    }

    /**
     * Stops a non-zero size from rounding to zero: with density 0.5 and size 0.4, round(0.2) gives
     * 0, which becomes 1, and -0.4 becomes -1.
     */
    public static int scalePx(float size) {
        int dp = Math.round(density * size);
        if (dp == 0) {
if (size > 0.0F) {
dp = 1;
            } else {
if (size < 0.0F) {
dp = -1;
                }
            }
        }

        return dp;
    }
}
