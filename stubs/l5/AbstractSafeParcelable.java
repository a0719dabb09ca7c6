// Stand-in for Google Play services' safe-parcelable base, for the Drive filter copies in filter/.
package l5;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
