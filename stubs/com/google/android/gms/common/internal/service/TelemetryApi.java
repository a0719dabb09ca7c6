// Stand-in for Google Play services' telemetry logging Api (compile only).
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryApi {
    public static final Api<TelemetryLoggingOptions> API = new Api<>("ClientTelemetry.API");
}
