// Stand-in for Google Play services' app set ID response parcelable (compile only).
package com.google.android.gms.appset;

public final class AppSetIdResponse {
    public String id;
    public int scope;
}
