/*
 * Delivers an error reply as a StatusResult, converting the raw status code with
 * StatusUtils.toStatus; the operation string is not passed on.
 */
package app.playgames.callbacks;

import app.playgames.util.StatusUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class ErrorCallback extends GamesCallbacks.ResultCallback<Object> {
    public ErrorCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onErrorReceived(int statusCode, String operation) {
        // Unlike callbacks that build new Status(statusCode, null) directly, this path leaves the
        // code-to-Status mapping to StatusUtils.
        Status status = StatusUtils.toStatus(statusCode);
        deliverResult(new GamesCallbacks.StatusResult(status));
    }
}
