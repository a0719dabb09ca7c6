// Stand-in for a Play Games client instance base (compile only).
package com.google.android.gms.internal.games;

public class zzep {
}
