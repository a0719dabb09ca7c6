// Stand-in for Google Play services' per-API connection callbacks of a GoogleApiClient.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;

public final class ApiConnectionCallbacks {
    public ApiConnectionCallbacks(Api<?> api, boolean hasSettings) {
    }
}
