// Stand-in for Google Play services' RemoteCall under its shrunk name.
package com.google.android.gms.common.api.internal;

public interface p_2<C, S> extends RemoteCall<C, S> {
}
