// Stand-in for Google Mobile Ads' initializer (MobileAds' singleton): its settings manager, which
// hears the init status listener, and the initialization itself, which completes at once here.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcbn;

public final class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();
    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** The request configuration (the app sets none). */
    public final Object options = new Object();
    public SettingsManager manager;

    public static AdsInitializer instance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new SettingsManager();
        }
    }

    /** Runs the initialization; the listeners hear that it is complete. */
    public void initializeNow(Context context) {
        ensureManager(context);
        zzcbn.zze("Mobile Ads initialized");
        if (manager.listener != null) {
            manager.listener.onInitializationComplete();
        } else {
            synchronized (lock) {
                initializing = false;
                initialized = true;
            }
        }
    }
}
