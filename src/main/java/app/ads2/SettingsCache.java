/*
 * Holds configuration shared by all BannerView instances through the single INSTANCE. It stores
 * providers and layout settings keyed by setting key, plus the time they were last read.
 * readSetting finds a JSON string in the default shared preferences, falling back to the
 * application's manifest metadata. readDp turns JSON dp values into pixels for AdLayoutSettings.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.common.AppContext;
import app.common.MarketUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad providers and layout settings shared by all banner views.
 */
public final class SettingsCache {
    public static final SettingsCache INSTANCE = new SettingsCache();
    public final HashMap<String, AdProvider> providers = new HashMap<String, AdProvider>();
    public final HashMap<String, AdLayoutSettings> settings = new HashMap<String, AdLayoutSettings>();
    // The last time the configuration was read.
    public long lastFetchTime;

    public static String readSetting(Context context, String key, String prefix) {
        // Preferences take precedence, and metadata is consulted only when no preference string is
        // stored under the key.
        String setting = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (setting == null) {
            PackageManager packageManager = MarketUtils.getPackageManager();
            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                setting = appInfo.metaData.getString(key);

                // A key that extends the prefix falls back to the metadata entry under the bare
                // prefix. For example, key scmset2 with prefix scmset reads scmset when scmset2 is
                // absent.
                if (setting == null && !key.equals(prefix) && key.startsWith(prefix)) {
                    setting = appInfo.metaData.getString(prefix);
                }
            } catch (Exception e) {
                // ignore, app and meta data not found
            }
        }
        return setting;
    }

    /**
     * Reads a dp value and converts it to real pixels. Returns 0 if key is not present.
     */
    public static int readDp(JSONObject json, String key) throws JSONException {
        // For example, a value of 50 becomes AppContext.scalePx(50). A present value that cannot
        // be read as an int throws JSONException.
        return json.has(key) ? AppContext.scalePx(json.getInt(key)) : 0;
    }

    /**
     * Sizes and margins are in pixels and refreshMillis is in milliseconds, as BannerView.refresh
     * produces them.
     */
    public final static class AdLayoutSettings {
        public final long refreshMillis;
        public final int width;
        public final int height;
        public final int marginTop;
        public final int marginBottom;

        /**
         * Note the parameter order: refreshMillis comes fourth, between marginTop and
         * marginBottom.
         */
        public AdLayoutSettings(int width, int height, int marginTop, long refreshMillis, int marginBottom) {
            this.refreshMillis = refreshMillis;
            this.width = width;
            this.height = height;
            this.marginTop = marginTop;
            this.marginBottom = marginBottom;
        }
    }
}
