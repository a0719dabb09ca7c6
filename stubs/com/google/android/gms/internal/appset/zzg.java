// Stand-in for the app set ID service of Google Play services (compile only).
package com.google.android.gms.internal.appset;

import com.google.android.gms.appset.AppSetIdRequestParams;

public interface zzg {
    void zzc(AppSetIdRequestParams params, zze callback);
}
