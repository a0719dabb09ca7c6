// Stand-in for the ad SDK's options of an offer wall opened from a banner: the ad id and the bank
// of the banner's ads.
package app.ads;

public final class AdOptions {
    public AdLocation location;
    public int auxBank;

    public void setAuxBank(int auxBank) {
        this.auxBank = auxBank;
    }
}
