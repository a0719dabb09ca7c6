// Stand-in for the ad SDK's analytics switch; it is on.
package app.ads3;

public final class AnalyticsSettings {
    public static final AnalyticsSettings current = new AnalyticsSettings();
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
