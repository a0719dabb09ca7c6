/*
 * Delivers a sign-in reply as a SignInResult whose Status holds the reply's status code and no
 * message; only the status code reaches the result.
 */
package app.playgames.callbacks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class ConsentCallback extends GamesCallbacks.ResultCallback<Object> {
    public ConsentCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onSignInResult(int statusCode, boolean isAuthenticated) {
        deliverResult(new GamesCallbacks.SignInResult(new Status(statusCode, null)));
    }
}
