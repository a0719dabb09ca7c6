// Stand-in for Google Play services' TelemetryData parcelable (compile only).
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public abstract class TelemetryData implements Parcelable {
}
