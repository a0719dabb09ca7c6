// Stand-in for a Play Games session parcelable (compile only).
package app.playgames.callbacks;

import android.os.Bundle;
import android.os.IBinder;

public final class SessionInfo {
    public SessionInfo(Bundle bundle, IBinder binder) {
    }
}
