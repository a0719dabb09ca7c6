// Stand-in for Google Mobile Ads' flag registry (obfuscated zzbdc): zza(Context) loads the flags,
// which keep their defaults here; zzks lets the initialization leave the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdc {
    public static final zzbet zzks = new zzbet(true);

    public static void zza(Context context) {
    }
}
