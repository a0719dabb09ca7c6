// Stand-in for the Drive app-folder Api and scope that Play Games snapshots are stored under.
package snapshot;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;

public final class SnapshotApi {
    public static final Scope SCOPE = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final a_2<Object> API = new a_2<>("Drive.API");
}
