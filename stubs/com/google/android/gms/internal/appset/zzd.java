// Stand-in for the app set ID client of Google Play services (compile only).
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.internal.c_2;

public class zzd extends c_2 {
}
