package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * Utility methods for UI related classes.
 * 
 */
public final class UiUtils {

    public static final IdCounter idLock = new IdCounter();

    // The highest request id that is handed out before the ids wrap around to 1.
    private static final int MAX_REQUESTID_VALUE_NO_WRAP = 65435;

    // Create the Handler on class load.
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns the next request id. The ids count up by one and wrap around to 1
     * after MAX_REQUESTID_VALUE_NO_WRAP.
     */
    public static int nextRequestId() {
        // All reads and writes of the counter happen under idLock, so concurrent callers never
        // receive the same id before a wrap.
        synchronized (idLock) {
            int id = idLock.value;
            idLock.value++;
            // For example, the call that returns 65435 leaves 65436, which is reset to 1. The next
            // call returns 1, so 0 is never handed out again.
            if (idLock.value > MAX_REQUESTID_VALUE_NO_WRAP) {
                idLock.value = 1;
            }
            return id;
        }
    }

    /**
     * A configuration change also counts as gone, since this instance is about to be replaced.
     */
    public static boolean isActivityGone(Activity activity) {
        if (activity.isDestroyed()) {
            return true;
        }
        if (activity.isChangingConfigurations()) {
            return true;
        }
        return activity.isFinishing();
    }

    public static boolean isLargeScreen(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // Only the size bits of screenLayout are kept. The other layout bits would make the
        // comparisons fail.
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Returns whether the current thread is the same as the main ui thread.
     */
    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Posts a runnable to the main ui thread.
     */
    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Posts a runnable to the main ui thread after the specified delay in
     * milliseconds.
     */
    public static void postToMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /**
     * Run the runnable either in this thread or on the main thread.
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before this method returns. From
        // other threads it only runs later.
        if (isOnMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static Activity findActivity(Context context) {
        // Walks down the wrapper chain. A null context or a chain ending in a non-wrapper yields
        // null.
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return (Activity) context;
    }

}
