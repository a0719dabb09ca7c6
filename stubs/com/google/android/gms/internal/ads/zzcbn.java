// Stand-in for Google Mobile Ads' log (obfuscated zzcbn).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcbn {
    public static void zze(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
