// Stand-in for Google Play services' safe-parcel reader, for the Drive filter copies in filter/ and
// Play Games' SessionInfoCreator. It reads what SafeParcelWriter writes: a header int (field id in
// the low 16 bits, the data's length in the high 16 bits or, when those are all set, in the next
// int), then the data.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class SafeParcelReader {
  private SafeParcelReader() {
  }

  private static int readSize(Parcel parcel, int header) {
    return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
  }

  /** Reads the object's header and returns where its data ends. */
  public static int validateObjectHeader(Parcel parcel) {
    int size = readSize(parcel, parcel.readInt());
    return parcel.dataPosition() + size;
  }

  /** Reads the string field whose header was read. */
  public static String createString(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    String value = parcel.readString();
    parcel.setDataPosition(start + size);
    return value;
  }

  /** Reads the binder field whose header was read; an empty field gives null. */
  public static IBinder readIBinder(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    IBinder binder = size == 0 ? null : parcel.readStrongBinder();
    parcel.setDataPosition(start + size);
    return binder;
  }

  /** Reads the bundle field whose header was read; an empty field gives null. */
  public static Bundle createBundle(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    int start = parcel.dataPosition();
    Bundle bundle = size == 0 ? null : parcel.readBundle();
    parcel.setDataPosition(start + size);
    return bundle;
  }

  /** Skips the field whose header was read. */
  public static void skipUnknownField(Parcel parcel, int header) {
    int size = readSize(parcel, header);
    parcel.setDataPosition(parcel.dataPosition() + size);
  }

  /** Checks that the object's data was read up to its end. */
  public static void ensureAtEnd(Parcel parcel, int end) {
    if (parcel.dataPosition() != end) {
      throw new IllegalStateException("Overread allowed size end=" + end);
    }
  }
}
