/*
 * Completes a sign-out request with the Status that StatusUtils.toStatus gives for code 0, handed
 * to a StatusResultHolder whose setResult calls onSignOutComplete.
 */
package app.playgames.callbacks;

import app.playgames.util.StatusUtils;

import com.google.android.gms.common.api.Status;

public final class SignOutCallback extends GamesCallbacks.ResultCallback<Status> {
    public SignOutCallback(StatusResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onSignedOut() {
        deliverResult(StatusUtils.toStatus(0));
    }
}
