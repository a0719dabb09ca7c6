// Stand-in for the ad SDK's environment: its device checks.
package app.ads3;

public final class Environment {
    public static final DeviceChecks deviceChecks = DeviceChecks.INSTANCE;
}
