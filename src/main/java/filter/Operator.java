/*
 * Parcelable operator identified only by its string value. Equality and hashing both use that
 * value, and writeToParcel stores it as field 1, which OperatorCreator reads back. The static
 * block builds nine operator instances but keeps only "and", in AND.
 */
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Operator extends AbstractSafeParcelable {
	public static final Parcelable.Creator<Operator> CREATOR = new OperatorCreator();
	public static final Operator     AND;
	public final String value;

	static {
		new Operator("=");
		new Operator("<");
		new Operator("<=");
		new Operator(">");
		new Operator(">=");
		AND = new Operator("and");
		new Operator("or");
		new Operator("not");
		new Operator("contains");
	}

	public Operator(String str) {
		this.value = str;
	}

	@Override public final boolean equals(Object obj) {
		if(this == obj ) return true;
		if(obj == null ) return false;
		if(Operator.class != obj.getClass()) return false;
		final Operator other = (Operator) obj;
		if(this.value == null ) {
			if(other.value != null) return false;
		}
		else if(!this.value.equals(other.value)) return false;
		return true;
	}

	@Override public final int hashCode() {
		String str = this.value;
		int i;
		if(str == null ) i = 0;
		else i = str.hashCode();
		// A null value hashes to 31 and any other value to its String hash plus 31, so equal
		// values always give equal hashes, as equals requires.
		i += 31;
		return i;
	}

	@Override public final void writeToParcel(Parcel parcel, int i) {
		// beginVariableData returns the start position that finishVariableData needs to record how
		// many bytes were written.
		int start = SafeParcelWriter.beginVariableData(parcel, 20293);
		SafeParcelWriter.writeString(parcel, 1, this.value);
		SafeParcelWriter.finishVariableData(parcel, start);
	}
}
