package app.playgames.callbacks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // validateHeader returns the end offset of this object's data; fields are read until that
        // point.
        final int end = ParcelReader.validateHeader(parcel);
        IBinder binder = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((short)header) {
                default: {
                    // Unknown field ids are skipped, so extra fields do not break reading. Fields
                    // that never appear stay null.
                    ParcelReader.skipField(parcel, header);
                    continue;
                }
                case 2: {
                    binder = ParcelReader.readBinder(parcel, header);
                    continue;
                }
                case 1: {
                    bundle = ParcelReader.readBundle(parcel, header);
                    continue;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SessionInfo(bundle, binder);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Required by Parcelable.Creator for reading typed arrays.
        return new SessionInfo[n];
    }
}
