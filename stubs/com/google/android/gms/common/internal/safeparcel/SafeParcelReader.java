// Stand-in for Google Play services' safe-parcel reader, for the Drive filter copies in filter/.
// It reads what SafeParcelWriter writes: a header int (0xFFFF0000 | field id), then the data's
// length.
package com.google.android.gms.common.internal.safeparcel;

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
