// Stand-in for the ad SDK's ad id (AdLocation): so far only what app.ads.AdTask reads.
package app.ads;

public final class AdLocation {
    public final String id;
    public final boolean banner;

    public AdLocation(String id, boolean banner) {
        this.id = id;
        this.banner = banner;
    }

    @Override
    public String toString() {
        return id;
    }
}
