// Stand-in for the ad SDK's config switches: tracking is on.
package app.ads3;

public final class SdkConfig {
    public static final Switch tracking = new Switch();

    public static final class Switch {
        public boolean isEnabled() {
            return true;
        }
    }
}
