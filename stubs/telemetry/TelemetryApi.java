// Stand-in for Google Play services' telemetry logging Api (compile only).
package telemetry;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.t_2;

public final class TelemetryApi {
    public static final a_2<t_2> API = new a_2<>("ClientTelemetry.API");
}
