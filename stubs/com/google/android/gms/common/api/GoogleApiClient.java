// Stand-in for Google Play services' GoogleApiClient: the connection to the Play Games service.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Connects; the outcome goes to the registered callbacks. */
    public abstract void connect();

    /** isConnected. */
    public abstract boolean j();

    /** disconnect. */
    public abstract void o();
}
