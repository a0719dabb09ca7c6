package gamehelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.games.Games;

/**
 * Play Games sign-in state. connect() asks the client to connect; a failure that the sign-in
 * screen can resolve starts that screen for a result (RESOLUTION_REQUEST), and the activity hands
 * the result back through connect(), a cancel or giveUp(). The listener hears the outcome.
 */
public final class ClientHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /** Request code of the achievements and leaderboards screens. */
    public static final int REQUEST_CODE = 5001;
    /** Request code of the sign-in screen. */
    public static final int RESOLUTION_REQUEST = 9001;

    public interface Callbacks {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    public static final class Failure {
        public Failure(int serviceError, int activityResult) {
        }
    }

    public boolean setupDone;
    public Callbacks listener;
    public GoogleApiClient.Builder clientBuilder;
    public Activity activity;
    public final Context context;
    /** Bit 1 adds the games API, bit 8 the snapshots API. */
    public int requestedClients = 1 | 8;
    public Games.Options gamesOptions = new Games.Options();
    public GoogleApiClientImpl apiClient;
    public boolean connecting;
    public boolean expectingResolution;
    public boolean signInCancelled;
    public boolean autoConnect = true;
    public Failure failureReason;
    public ConnectionResult connectionResult;

    public ClientHelper(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public boolean isSignedIn() {
        return apiClient != null && apiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Sign-in asked for by the user: a cancel from before no longer holds, and the sign-in screen
     * is shown when needed.
     */
    public void beginUserInitiatedSignIn() {
        if (isSignedIn()) {
            notifyListener(true);
            return;
        }
        if (connecting) {
            return;
        }
        signInCancelled = false;
        autoConnect = true;
        connect();
    }

    public void connect() {
        if (isSignedIn()) {
            return;
        }
        connecting = true;
        failureReason = null;
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        connecting = false;
        connectionResult = null;
        notifyListener(true);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connectionResult = result;
        if (activity != null && result.hasResolution()) {
            expectingResolution = true;
            result.startResolutionForResult(activity, RESOLUTION_REQUEST);
        } else {
            // No screen can resolve it, so there is no activity result either (-100).
            giveUp(new Failure(result.errorCode, -100));
        }
    }

    /** Ends the sign-in attempt as failed; only the user starts the next one. */
    public void giveUp(Failure reason) {
        autoConnect = false;
        failureReason = reason;
        connecting = false;
        apiClient.disconnect();
        notifyListener(false);
    }

    public void notifyListener(boolean success) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSignInSucceeded();
        } else {
            listener.onSignInFailed();
        }
    }
}
