// Stand-in for Play Games' parcel helpers (compile only).
package com.google.android.gms.internal.games;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzd {
    /** Writes a binder, a parcelable (after a presence flag) or nothing but the flag for null. */
    public static void zza(Parcel parcel, Object value) {
        if (value instanceof IInterface) {
            parcel.writeStrongBinder(((IInterface) value).asBinder());
        } else {
            parcel.writeInt(value == null ? 0 : 1);
            if (value != null) {
                ((Parcelable) value).writeToParcel(parcel, 0);
            }
        }
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static <T> T zza(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean zza(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
