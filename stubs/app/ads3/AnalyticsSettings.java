// Stand-in for the ad SDK's analytics switch; it is on.
package app.ads3;

public final class AnalyticsSettings {
    public static final AnalyticsSettings current = new AnalyticsSettings();
    public boolean isEnabled() {
        return true;
    }
}
