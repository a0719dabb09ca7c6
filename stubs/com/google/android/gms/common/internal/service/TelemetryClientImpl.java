// Stand-in for Google Play services' telemetry client (compile only).
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.internal.BaseGmsClient;

public class TelemetryClientImpl extends BaseGmsClient {
}
