package config;

import android.preference.PreferenceManager;

import app.common.AppContext;

import java.io.Closeable;

/**
 * The settings the update server sends, which the update check stores in the default shared
 * preferences, and a quiet close.
 */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig instance() {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get()).getString(key, def);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
