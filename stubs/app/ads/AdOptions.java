// Stand-in for the ad SDK's options of an offer wall opened from a banner: the ad id (the bank of
// the banner's ads is not used here).
package app.ads;

public final class AdOptions {
    public AdLocation location;

    public void setAuxBank(int auxBank) {
    }
}
