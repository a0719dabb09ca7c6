// Stand-in for the ad SDK's ad id (AdLocation): a numbered place in the app where ads show, and the
// ad types it takes (type one: interstitials, type two: banners).
package app.ads;

public final class AdLocation implements java.io.Serializable {
    public static final AdLocation DEFAULT = new AdLocation(0, "DEFAULT", true, true);
    private static final AdLocation[] KNOWN = {DEFAULT};

    public final int id;
    public final String name;
    public final int locationId;
    /** The number the ad database files the location's native ads under. */
    public final Integer placementId;
    public final boolean banner;
    public final boolean interstitial;
    public final boolean typeOneEnabled;
    public final boolean typeTwoEnabled;

    public AdLocation(int id, String name, boolean banner, boolean interstitial) {
        this.id = id;
        this.name = name;
        this.locationId = id;
        this.placementId = id;
        this.banner = banner;
        this.interstitial = interstitial;
        this.typeOneEnabled = interstitial;
        this.typeTwoEnabled = banner;
    }

    /** The ad id of that name, or null. */
    public static AdLocation fromName(String name) {
        for (AdLocation location : KNOWN) {
            if (location.name.equals(name)) {
                return location;
            }
        }
        return null;
    }

    /** The ad id that a config string names, or null. */
    public static AdLocation fromString(String value) {
        return fromName(value.trim().toUpperCase(java.util.Locale.ENGLISH));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdLocation && ((AdLocation) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
