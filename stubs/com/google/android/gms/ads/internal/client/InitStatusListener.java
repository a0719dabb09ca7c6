// Stand-in for Google Mobile Ads' init status listener: initialization complete marks the
// initializer initialized.
package com.google.android.gms.ads.internal.client;

public final class InitStatusListener {
    public final AdsInitializer initializer;

    public InitStatusListener(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitializationComplete() {
        synchronized (initializer.lock) {
            initializer.initializing = false;
            initializer.initialized = true;
        }
    }
}
