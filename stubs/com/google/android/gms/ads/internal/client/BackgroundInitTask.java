// Stand-in for Google Mobile Ads' initialization run on its background executor.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class BackgroundInitTask implements Runnable {
    public final AdsInitializer initializer;
    public final Context context;

    public BackgroundInitTask(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeNow(context);
    }
}
