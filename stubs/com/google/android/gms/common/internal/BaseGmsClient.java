// Stand-in for Google Play services' BaseGmsClient (compile only): a client of a remote service,
// with its service binder once connected.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public interface SignOutCallbacks {
    }

    protected Object service;

    public Object getService() {
        return service;
    }
}
