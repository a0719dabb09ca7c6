// Stand-in for Google Play services' BaseGmsClient (compile only): a client of a remote service,
// with its service binder once connected.
package com.google.android.gms.common.internal;

public abstract class c_2 {
    public interface e_2 {
    }

    protected Object service;

    public Object getService() {
        return service;
    }
}
