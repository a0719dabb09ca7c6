// Stand-in for Google Play services' telemetry service proxy (compile only).
package com.google.android.gms.common.internal.service;

import android.os.IBinder;

import com.google.android.gms.internal.base.zaa;

public class TelemetryService extends zaa {
    public TelemetryService(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
