// Stand-in for Google Play services' ResultCallback.
package com.google.android.gms.common.api;

public interface j_2<R extends i_2> {
    void onResult(R result);
}
