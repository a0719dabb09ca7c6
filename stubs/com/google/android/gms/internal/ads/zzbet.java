// Stand-in for Google Mobile Ads' flag type (obfuscated zzbet): a flag with its default value.
// zza and zzb (initialize on a background or a worker thread) are off, so the initialization runs
// on the calling thread.
package com.google.android.gms.internal.ads;

public final class zzbet {
    public static final zzbet zza = new zzbet(false);
    public static final zzbet zzb = new zzbet(false);
    private final Object value;

    public zzbet(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
