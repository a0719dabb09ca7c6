// Stand-in for Google Play services' telemetry client (compile only).
package telemetry;

import com.google.android.gms.common.internal.BaseGmsClient;

public class TelemetryClientImpl extends BaseGmsClient {
}
