// Stand-in for Google Play services' telemetry client (compile only).
package telemetry;

import com.google.android.gms.common.internal.c_2;

public class TelemetryClientImpl extends c_2 {
}
