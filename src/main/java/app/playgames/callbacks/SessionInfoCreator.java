/*
 * Rebuilds a SessionInfo from a safe-parcel stream. Field headers are read up to the recorded end:
 * field 1 becomes the Bundle, field 2 the binder, and any other id is skipped. A missing field
 * stays null, and a repeated field keeps its last value.
 */
package app.playgames.callbacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // validateObjectHeader returns the end offset of the object's data; fields are read until that
        // point.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null if the sender omitted the field, and SessionInfo receives them as null.
        IBinder binder = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((short)header) {
                default: {
                    // Unknown ids are skipped rather than rejected, so extra fields do not stop
                    // parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 2: {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 1: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
            }
        }
        // Confirms that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionInfo(bundle, binder);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new SessionInfo[n];
    }
}
