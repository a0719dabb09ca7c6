// Stand-in for the ad SDK's switch that turns the whole SDK off; it is on.
package app.ads3;

public final class SdkState {
    public static final SdkState instance = new SdkState();
    public boolean isEnabled() {
        return true;
    }
}
