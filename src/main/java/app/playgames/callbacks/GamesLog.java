/*
 * Holds one shared GmsLogger tagged "Games"; both methods format an operation label, then check
 * Log.isLoggable on the logger's tag before reading its prefix.
 */
package app.playgames.callbacks;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

public final class GamesLog {
    public static final GmsLogger TAG = new GmsLogger("Games", null);

    public static void logInfo(String operation, String message) {
        formatTag(operation);
        GmsLogger TAG = GamesLog.TAG;
        // Priority 6 is Log.ERROR; logWarning below checks 5, Log.WARN.
        if (Log.isLoggable(TAG.tag, 6)) {
            String str = TAG.prefix;
            // A null prefix skips the concat step.
            if (str != null) {
                str.concat(message);
            }
        }
    }

    public static void logWarning(String operation, String message) {
        formatTag(operation);
        GmsLogger TAG = GamesLog.TAG;
        if (Log.isLoggable(TAG.tag, 5)) {
            String str = TAG.prefix;
            if (str != null) {
                str.concat(message);
            }
        }
    }

    public static void formatTag(String operation) {
        String.format("%s[%s]", "PlayGamesServices", operation);
    }
}
