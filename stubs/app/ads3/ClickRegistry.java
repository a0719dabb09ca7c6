// Stand-in for the ad SDK's record of clicked ads awaiting an install, by package name (in memory).
package app.ads3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ClickRegistry {
    public final Map<String, String[]> clicks = new ConcurrentHashMap<>();

    public void register(String packageName, String trackingUrl, String token) {
        clicks.put(packageName, new String[] {trackingUrl, token});
    }

    public static final class Holder {
        public static final ClickRegistry instance = new ClickRegistry();
    }
}
