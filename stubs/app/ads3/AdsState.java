// Stand-in for the ad SDK's debug mode switch, with which an embedding app tries its banner; it is
// off unless the app turns it on.
package app.ads3;

public final class AdsState {
    public static final AdsState instance = new AdsState();
    public volatile boolean debugMode;

    public boolean isDebugMode() {
        return debugMode;
    }
}
