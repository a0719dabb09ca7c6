// Stand-in for Google Mobile Ads' adapter status provider (obfuscated zzbpo): no mediation adapter
// of Google's is present.
package com.google.android.gms.internal.ads;

public final class zzbpo {
}
