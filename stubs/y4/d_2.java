// Stand-in for Google Mobile Ads' MediationAdRequest (obfuscated y4.d_2): the request carries
// nothing that the custom events here read.
package y4;

public final class d_2 {
}
