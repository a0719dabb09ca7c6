// Stand-in for Play Games' status-code helper (compile only).
package app.playgames.util;

import com.google.android.gms.common.api.Status;

public final class StatusUtils {
    public static Status toStatus(int statusCode) {
        return new Status(statusCode, null);
    }
}
