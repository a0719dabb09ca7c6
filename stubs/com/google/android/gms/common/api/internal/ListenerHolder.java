// Stand-in for Google Play services' ListenerHolder (compile only): holds a listener to notify.
package com.google.android.gms.common.api.internal;

public final class ListenerHolder<L> {
    public final L listener;

    public ListenerHolder(L listener) {
        this.listener = listener;
    }
}
