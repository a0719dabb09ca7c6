// Stand-in for the ad SDK's remote settings under the name its banner code uses (Settings2).
package app.ads3;

public final class RemoteSettings {
    public static double getDouble(String key, double defaultValue) {
        return Settings2.getDouble(key, defaultValue);
    }
}
