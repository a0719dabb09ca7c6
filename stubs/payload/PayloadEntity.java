// Stand-in for a Play Games payload parcelable (compile only).
package payload;

import android.os.Parcelable;

public abstract class PayloadEntity implements Parcelable {
}
