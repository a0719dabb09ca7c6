// Stand-in for Google Play services' GoogleApiClient implementation. It connects to the in-memory
// Play Games service of Games: a remembered player connects at once; otherwise the connection
// fails with a sign-in screen to show, and after that screen the next connect signs a local player
// in. Disconnecting drops a sign-in screen that was not followed by a connect.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class GoogleApiClientImpl extends GoogleApiClient {
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;
    /** A sign-in screen was started for this client. */
    public boolean resolving;

    public GoogleApiClientImpl(Context context, ReentrantLock lock, Looper looper, ClientSettings settings, Object availability, Object signInFactory,
            Map<com.google.android.gms.common.api.Api<?>, Boolean> apiFlags, List<ConnectionCallbacks> connectionCallbacks, List<OnConnectionFailedListener> failedListeners,
            Map<Object, com.google.android.gms.common.api.Api.Client> clients, int autoManageId, int signInMode, ArrayList<ApiConnectionCallbacks> clientCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
        this.failedListeners = failedListeners;
    }

    /** The sign-in mode for these clients: 1 when one of them provides sign-in, else 3. */
    public static int selectSignInMode(Collection<com.google.android.gms.common.api.Api.Client> clients, boolean signInAvailable) {
        for (com.google.android.gms.common.api.Api.Client client : clients) {
            if (client.providesSignIn()) {
                return 1;
            }
        }
        return 3;
    }

    @Override
    public void connect() {
        if (Games.player == null && resolving) {
            Games.player = new Player("Player", "local");
        }
        resolving = false;
        if (Games.player == null) {
            for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, this));
            }
            return;
        }
        connected = true;
        Games.sessions++;
        for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
            callbacks.onConnected(null);
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void disconnect() {
        connected = false;
        resolving = false;
    }
}
