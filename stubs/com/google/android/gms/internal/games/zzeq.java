// Stand-in for a Play Games client instance factory (compile only).
package com.google.android.gms.internal.games;

public abstract class zzeq {
    public abstract zzep zzcj();
}
