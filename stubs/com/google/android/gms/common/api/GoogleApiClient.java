// Stand-in for Google Play services' GoogleApiClient: the connection to the Play Games service, with
// its Builder and the set of all clients built (allClients).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {
    public static final Set<GoogleApiClient> allClients =
            Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    public static final class Builder {
        /** Required and implied scopes. */
        public final Set<Scope> requiredScopes = new HashSet<>();
        public final Set<Scope> impliedScopes = new HashSet<>();
        /** Package and class name of the caller. */
        public final String packageName;
        public final String className;
        public final Map<Api<?>, Object> optionalApiSettings = new HashMap<>();
        public final Context context;
        /** The added APIs with their options. */
        public final ArrayMap<Api<?>, Object> apis = new ArrayMap<>();
        /** Auto-manage id; -1 when not auto-managed. */
        public int autoManageId = -1;
        public final Looper looper;
        public Object availability;
        public Object signInClientBuilder;
        public final ArrayList<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        public final ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            this.looper = context.getMainLooper();
            this.packageName = context.getPackageName();
            this.className = context.getClass().getName();
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Connects; the outcome goes to the registered callbacks. */
    public abstract void connect();

    public abstract boolean isConnected();

    public abstract void disconnect();
}
