package filter;

import android.os.Parcel;
import android.os.Parcelable;

import c0.c_2;

import format.FilterFormatter;

public final class OwnedByMe
extends Filter {
	@Override public final String describe(FilterFormatter formatter) {
		return "ownedByMe()";
	}

	@Override public final void writeToParcel(Parcel parcel, int v) {
		// Opens and closes an empty header at once because this filter writes no fields.
		int v2 = c_2.O(parcel, 20293);
		c_2.P(parcel, v2);
	}

	public static final Parcelable.Creator<OwnedByMe> CREATOR = new OwnedByMeCreator();
}
