// Stand-in for the ad SDK's callback of an activity start report, which carries how long the user
// was away (ms, 0 if unknown).
package app.ads3;

public final class BackgroundTimeCallback {
    public final long backgroundMillis;

    public BackgroundTimeCallback(long backgroundMillis) {
        this.backgroundMillis = backgroundMillis;
    }
}
