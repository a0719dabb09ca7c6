// Stand-in for Google Play services' app set ID request parcelable (compile only).
package com.google.android.gms.appset;

public final class AppSetIdRequestParams {
    public AppSetIdRequestParams(String version, String clientPackage) {
    }
}
