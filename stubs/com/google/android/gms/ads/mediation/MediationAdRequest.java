// Stand-in for Google Mobile Ads' MediationAdRequest: the request carries
// nothing that the custom events here read.
package com.google.android.gms.ads.mediation;

public final class MediationAdRequest {
}
