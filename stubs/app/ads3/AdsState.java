// Stand-in for the ad SDK's debug mode switch; it is off.
package app.ads3;

public final class AdsState {
    public static final AdsState instance = new AdsState();
    public boolean isDebugMode() {
        return false;
    }
}
