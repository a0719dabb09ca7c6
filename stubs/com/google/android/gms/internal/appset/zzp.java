// Stand-in for the app set ID API client of Google Play services (compile only).
package com.google.android.gms.internal.appset;

public class zzp {
}
