/*
 * Rebuilds an Operator from a parcel written by Operator.writeToParcel, reading fields until it
 * reaches the end position given in the header.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OperatorCreator implements Parcelable.Creator {
	@Override public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// A parcel without field 1 yields an Operator whose value is null.
		String str = null;
		while(parcel.dataPosition() < end) {
			int value = parcel.readInt();
			// The char cast keeps the low 16 bits of the header int as the field id; ids other
			// than 1 are skipped.
			switch((char) value) {
				case '\1' -> str = SafeParcelReader.createString(parcel, value);
				default -> SafeParcelReader.skipUnknownField(parcel, value);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new Operator(str);
	}

	@Override public final Object[] newArray(int size) {
		return new Operator[size];
	}
}
