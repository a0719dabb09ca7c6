// Stand-in for Google Play services' LifecycleCallback: the activity hook of an auto-managed client,
// which the stand-in does not offer.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {
    public static Object getFragment(Object activity) {
        throw new UnsupportedOperationException("auto-managed clients are not supported");
    }
}
