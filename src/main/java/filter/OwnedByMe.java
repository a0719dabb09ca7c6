/*
 * Filter with no parameters that describes itself as the fixed text ownedByMe() and parcels as an
 * empty object with only a header.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import format.FilterFormatter;

public final class OwnedByMe
extends Filter {
	/**
	 * The formatter is ignored, since there are no values to format.
	 */
	@Override public final String describe(FilterFormatter formatter) {
		return "ownedByMe()";
	}

	@Override public final void writeToParcel(Parcel parcel, int v) {
		int start = SafeParcelWriter.beginVariableData(parcel, 20293);
		SafeParcelWriter.finishVariableData(parcel, start);
	}

	public static final Parcelable.Creator<OwnedByMe> CREATOR = new OwnedByMeCreator();
}
