// Stand-in for the ad SDK's flags: its device checks.
package app.ads3;

public final class AppFlags {
    public static final DeviceChecks deviceChecks = DeviceChecks.INSTANCE;
}
