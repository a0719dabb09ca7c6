// Stand-in for Google Mobile Ads' executors (obfuscated zzcbc): zza a background thread, zzb a
// worker thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzcbc {
    public static final Executor zza = Executors.newSingleThreadExecutor(r -> daemon(r, "AdsBackground"));
    public static final Executor zzb = Executors.newSingleThreadExecutor(r -> daemon(r, "AdsWorker"));

    private static Thread daemon(Runnable r, String name) {
        Thread thread = new Thread(r, name);
        thread.setDaemon(true);
        return thread;
    }
}
