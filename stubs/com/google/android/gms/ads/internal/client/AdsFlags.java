// Stand-in for Google Mobile Ads' flags: a flag reads as its default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbet;

public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();
    public final Reader reader = new Reader();

    public static final class Reader {
        public Object zza(zzbet flag) {
            return flag.zze();
        }
    }
}
