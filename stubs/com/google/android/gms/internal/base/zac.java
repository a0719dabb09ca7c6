// Stand-in for Google Play services' parcel helpers (compile only).
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    /** Writes a parcelable after a presence flag. */
    public static void zac(Parcel parcel, Parcelable value) {
        parcel.writeInt(value == null ? 0 : 1);
        if (value != null) {
            value.writeToParcel(parcel, 0);
        }
    }
}
