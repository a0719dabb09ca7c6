// Stand-in for Google Mobile Ads' settings manager: it keeps the init status listener that start-up
// hands it.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpo;

public final class SettingsManager {
    public InitStatusListener listener;

    public void zzs(InitStatusListener listener) throws RemoteException {
        this.listener = listener;
    }

    public void zzo(zzbpo adapterStatus) throws RemoteException {
    }
}
