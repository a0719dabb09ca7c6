// Stand-in for Google Play services' per-API connection callbacks of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.a_2;

public final class n2_2 {
    public n2_2(a_2<?> api, boolean hasSettings) {
    }
}
