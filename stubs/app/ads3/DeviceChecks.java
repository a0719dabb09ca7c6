// Stand-in for the ad SDK's device checks (also named Environment.deviceChecks): whether the SDK
// runs its ads on this device. They pass here.
package app.ads3;

public final class DeviceChecks {
    public static final DeviceChecks INSTANCE = new DeviceChecks();
    public boolean isSupported() {
        return true;
    }

    public boolean passes() {
        return true;
    }
}
