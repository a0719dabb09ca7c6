// Stand-in for the ad SDK's debug mode switch; it is off.
package app.ads3;

public final class AdsState {
    public static final AdsState instance = new AdsState();
    public volatile boolean debugMode;

    public boolean isDebugMode() {
        return debugMode;
    }
}
