// Stand-in for the ad SDK's alert settings type, which DiscardedAlerts only names.
package app.ads3;

public final class AlertSettings {
}
