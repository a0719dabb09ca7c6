// Stand-in for Google Play services' ListenerHolder (compile only): holds a listener to notify.
package com.google.android.gms.common.api.internal;

public final class j_2<L> {
    public final L listener;

    public j_2(L listener) {
        this.listener = listener;
    }
}
