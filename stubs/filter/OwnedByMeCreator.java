// Stand-in for the Drive API's parcel creator of OwnedByMe, for filter/OwnedByMe: the filter has
// no fields, so any field found is skipped.
package filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OwnedByMeCreator implements Parcelable.Creator<OwnedByMe> {
  @Override
  public OwnedByMe createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new OwnedByMe();
  }

  @Override
  public OwnedByMe[] newArray(int size) {
    return new OwnedByMe[size];
  }
}
