/*
 * Caches mediation configs per ad type and location in memory and in shared preferences, loading
 * the still-fresh stored entries on construction. fetchConfig answers from a fresh cached entry
 * directly, otherwise starting a ConfigFetchTask that refreshes the map and preferences before
 * calling back.
 */
package mediation.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.ads.AdLocation;
import app.ads3.AppFlags;
import app.ads3.ConfigSource;
import app.common.AppContext;
import app.common.ValueCallback;
import app.messages.AdMessage;
import app.proto.MediationConfig;
import app.protobuf.FloatList;
import app.protobuf.ProtoMessage;
import app.request.AdTypeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class MediationConfigCache {
  public static MediationConfigCache instance;
  public static final long TTL_DAY = TimeUnit.DAYS.toMillis(1L);
  /**
   * Replaces TTL_DAY as both the freshness window and the ttl cap whenever device checks pass.
   */
  public static final long TTL_SHORT = TimeUnit.SECONDS.toMillis(30L);
  public final ConfigSource settings;
  public final SharedPreferences prefs;
  public final HashMap<String, CachedConfig> entries;

  public MediationConfigCache() {
    settings = ConfigSource.getInstance();
    prefs = AppContext.get().getSharedPreferences("ab_mediation_cfg", Context.MODE_PRIVATE);
    entries = new HashMap<>();
    // Any unreadable value, such as a non-string, bad number, missing part, bad base64 or bad
    // proto, is skipped; stale entries are not loaded.
    for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
      try {
        // Stored values have the form "<expiry>_<base64 config>".
        String[] valueComponents = ((String) entry.getValue()).split("_", 2);
        long expiresAt = Long.parseLong(valueComponents[0]);
        if (isFresh(expiresAt)) {
          byte[] data = Base64.decode(valueComponents[1], Base64.DEFAULT);
          MediationConfig config = ProtoMessage.parseFrom(MediationConfig.PARSER, data);
          entries.put(entry.getKey(), new CachedConfig(config, expiresAt));
        }
      } catch (Exception e) {
      }
    }
  }

  public final void fetchConfig(final AdLocation location, final int adType,
      final ValueCallback callback) {
    final AdMessage spec = AdapterUtil.buildAdMessage(location, adType);
    // Without an ad message for this location and type there is no config, and the callback gets
    // null synchronously.
    if (spec == null) {
      callback.accept(null);
    } else {
      // For example, a prefix p and location id 12 give the key "p/12".
      String cacheKey = AdTypeUtil.keyPrefix(adType) + '/' + location.id;
      CachedConfig cachedConfig = entries.get(cacheKey);
      if (cachedConfig != null && isFresh(cachedConfig.expiresAt)) {
        MediationConfig config = cachedConfig.config;
        logConfig("Returning existing mediation config", config);
        callback.accept(config);
      } else {
        // A stale entry is still handed to the task, which reuses its config id in the request.
        new ConfigFetchTask(this, spec, cachedConfig, cacheKey, callback).execute(new Void[0]);
      }
    }
  }

  public static boolean isFresh(long t) {
    long ttl = t - System.currentTimeMillis();
    // Fresh means the expiry lies after now but less than one window ahead; with device checks
    // passing, an expiry 10 s ahead is fresh but one 60 s ahead is not.
    return ttl > 0L && ttl < (AppFlags.deviceChecks.check() ? TTL_SHORT : TTL_DAY);
  }

  public static void logConfig(String s, MediationConfig config) {
    if (config != null) {
      for (int i = 0; i < config.networks.size(); ++i) {
        AdNetworks.name(config.networks.get(i).getNetwork());
        FloatList weights = config.weights;
        weights.ensureIndex(i);
        float weight = weights.values[i];
      }
    }
  }

  public static final class CachedConfig {
    public final MediationConfig config;
    public final long expiresAt;

    public CachedConfig(MediationConfig config, long expiresAt) {
      this.config = config;
      this.expiresAt = expiresAt;
    }
  }
}
