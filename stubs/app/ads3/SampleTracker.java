// Stand-in for the ad SDK's impression log under the name its banner uses (EventLogger).
package app.ads3;

public final class SampleTracker {
    public static final EventLogger instance = EventLogger.INSTANCE;
}
