// Stand-in for Google Play services' BaseImplementation: the holder a result is set on.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class BaseImplementation {
    public interface ResultHolder<R> {
        void setResult(R result);

        void setFailedResult(Status status);
    }
}
