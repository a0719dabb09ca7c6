// Stand-in for the ad SDK's settings access: the SDK's own store, as Settings2 gives it.
package app.ads3;

import app.common.PrefsStore;

public final class AppSettings {
    public static PrefsStore getPrefs() {
        return Settings2.getPrefs();
    }
}
