// Stand-in for Google Play services' ConnectionResult: why a connection failed, with the sign-in
// screen that can resolve it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.GoogleApiClientImpl;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    /** The error code. */
    public final int errorCode;
    private final GoogleApiClientImpl client;

    public ConnectionResult(int errorCode, GoogleApiClientImpl client) {
        this.errorCode = errorCode;
        this.client = client;
    }

    public boolean hasResolution() {
        return errorCode == SIGN_IN_REQUIRED && client != null;
    }

    /** Starts the sign-in screen for a result; the client's next connect signs the player in. */
    public void startResolutionForResult(Activity activity, int requestCode) {
        client.resolving = true;
        activity.startActivityForResult(new Intent("com.google.android.gms.games.SIGN_IN"), requestCode);
    }
}
