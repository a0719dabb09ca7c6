// Stand-in for the app set ID result callback of Google Play services (compile only).
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.appset.AppSetIdResponse;

public abstract class zze {
    public abstract void zzb(Status status, AppSetIdResponse response);
}
