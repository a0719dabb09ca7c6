// Stand-in for the ad SDK's switch that turns the whole SDK off; it is on.
package app.ads3;

public final class SdkState {
    public static final SdkState instance = new SdkState();
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
