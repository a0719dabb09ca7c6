// Stand-in for the ad SDK's settings access under the names its screens use: the remote settings
// and the SDK's own store, as RemoteSettings gives them.
package app.ads3;

import app.common.PrefsStore;

public final class SdkSettings {
    public static int getInt(int defaultValue, String key) {
        return RemoteSettings.getInt(defaultValue, key);
    }

    public static int getSetting(int defaultValue, String key) {
        return RemoteSettings.getInt(defaultValue, key);
    }

    public static PrefsStore prefs() {
        return RemoteSettings.getPrefs();
    }

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public final RemoteConfig remoteConfig = new RemoteConfig();
    }

    public static final class RemoteConfig {
        public String getString(String key, String defaultValue) {
            return RemoteSettings.getString(key, defaultValue);
        }
    }
}
