// Stand-in for the Play Install Referrer client: its state (0 disconnected, 1 connecting, 2
// connected, 3 closed), the bound service and the connection. The Play Store's service can't be
// had here; a connection takes a service only when the binder is a local ReferrerService.
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class InstallReferrerClientImpl extends InstallReferrerClient {
    public static final String DESCRIPTOR = "com.android.installreferrer.api.ReferrerService";
    public final Context context;
    public volatile int state;
    public volatile ReferrerService service;
    public volatile ServiceConnection connection;

    public InstallReferrerClientImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public interface ReferrerService extends IInterface {
        Bundle requestReferrer(Bundle args) throws RemoteException;
    }

    public final class InstallReferrerServiceConnection implements ServiceConnection {
        public final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            service = local instanceof ReferrerService ? (ReferrerService) local : null;
            state = service != null ? 2 : 0;
            listener.onInstallReferrerSetupFinished(service != null ? 0 : 2);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            state = 0;
        }
    }
}
