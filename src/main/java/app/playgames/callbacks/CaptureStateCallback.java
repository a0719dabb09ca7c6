/*
 * Receives a capture-state reply, checks the capture mode and quality in the state bundle, and
 * delivers a CaptureResult holding only the reply's status code wrapped in a Status with no
 * message.
 */
package app.playgames.callbacks;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

public final class CaptureStateCallback extends GamesCallbacks.ResultCallback<Object> {
    public CaptureStateCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onCaptureStateChanged(int statusCode, Bundle stateBundle) {
        Status status = new Status(statusCode, null);
        // Checks run only when a bundle is present and holds an "IsCapturing" entry; a null
        // bundle, or one without that key, goes straight to delivery.
        if (!(stateBundle == null || stateBundle.get("IsCapturing") == null)) {
            stateBundle.getBoolean("IsCapturing", false);
            int captureMode = stateBundle.getInt("CaptureMode", -1);
            int captureQuality = stateBundle.getInt("CaptureQuality", -1);
            stateBundle.getBoolean("IsOverlayVisible", false);
            stateBundle.getBoolean("IsPaused", false);
            // Mode and quality must be unset (-1) or one of the known values
            Preconditions.checkArgument(captureMode == -1 || captureMode == 0 || captureMode == 1);
            // checkArgument throws IllegalArgumentException on a false test, so a bundle with mode
            // 2 or quality 4 ends the call before deliverResult runs and no result is delivered.
            Preconditions.checkArgument(captureQuality == -1 || captureQuality == 0 || captureQuality == 1 || captureQuality == 2 || captureQuality == 3);
        }
        deliverResult(new GamesCallbacks.CaptureResult(status));
    }
}
