// Stand-in for Google Play services' TelemetryLoggingOptions (compile only).
package com.google.android.gms.common.internal;

public final class TelemetryLoggingOptions {
}
