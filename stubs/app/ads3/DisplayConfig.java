// Stand-in for the ad SDK's dialog look: border style 1 (no frame, rounded corners).
package app.ads3;

public final class DisplayConfig {
    private static final DisplayConfig INSTANCE = new DisplayConfig();
    public final int borderStyle = 1;
    public final int borderColor = 0xFF444444;

    public static DisplayConfig get() {
        return INSTANCE;
    }
}
