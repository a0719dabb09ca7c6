// Stand-in for the Drive app-folder Api and scope that Play Games snapshots are stored under.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final Api<Object> API = new Api<>("Drive.API");
}
