// Stand-in for Google Play services' sign-out result callback of a GMS client (compile only).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.c_2;

public class c1_2 implements c_2.e_2 {
    public void a() {
    }
}
