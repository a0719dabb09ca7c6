// Stand-in for Google Play services' safe-parcelable base, for the Drive filter copies in filter/.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
