// Stand-in for Google Play services' GoogleApiClient implementation. It connects to the in-memory
// Play Games service of games.Games: a remembered player connects at once; otherwise the connection
// fails with a sign-in screen to show, and after that screen the next connect signs a local player
// in. Disconnecting drops a sign-in screen that was not followed by a connect.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.d_2;

import games.Games;
import games.Player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class r0_2 extends e_2 {
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private boolean connected;
    /** A sign-in screen was started for this client. */
    public boolean resolving;

    public r0_2(Context context, ReentrantLock lock, Looper looper, d_2 settings, Object availability, Object signInFactory,
            Map<com.google.android.gms.common.api.a_2<?>, Boolean> apiFlags, List<ConnectionCallbacks> connectionCallbacks, List<OnConnectionFailedListener> failedListeners,
            Map<Object, com.google.android.gms.common.api.a_2.f_2> clients, int autoManageId, int signInMode, ArrayList<n2_2> clientCallbacks) {
        this.connectionCallbacks = connectionCallbacks;
        this.failedListeners = failedListeners;
    }

    /** The sign-in mode for these clients: 1 when one of them provides sign-in, else 3. */
    public static int q(Collection<com.google.android.gms.common.api.a_2.f_2> clients, boolean signInAvailable) {
        for (com.google.android.gms.common.api.a_2.f_2 client : clients) {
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
    public boolean j() {
        return connected;
    }

    @Override
    public void o() {
        connected = false;
        resolving = false;
    }
}
