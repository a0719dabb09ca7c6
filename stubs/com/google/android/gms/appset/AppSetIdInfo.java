// Stand-in for Google Play services' AppSetIdInfo (compile only).
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    public AppSetIdInfo(String id, int scope) {
    }
}
