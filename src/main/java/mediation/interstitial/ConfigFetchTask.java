/*
 * Fetches a mediation config from the server off the main thread. On completion it stores the
 * config in the shared cache with an expiry, rewrites the persisted preferences from the in-memory
 * entries, and hands the result to the callback. Any IO or parse failure yields a null config,
 * which reaches the callback without touching the cache.
 */
package mediation.interstitial;

import android.content.SharedPreferences;
import android.util.Base64;

import app.ads3.AppFlags;
import app.common.AppBrainPrefs;
import app.common.BackgroundTask;
import app.common.ValueCallback;
import app.errors.ProtoException;
import app.messages.AdMessage;
import app.proto.ConfigRequest;
import app.proto.MediationConfig;
import app.protobuf.ProtoMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ConfigFetchTask extends BackgroundTask<Void, Void, MediationConfig> {
  public final MediationConfigCache cache;
  public final AdMessage request;
  public final MediationConfigCache.CachedConfig previousEntry;
  public final String cacheKey;
  public final ValueCallback callback;

  public ConfigFetchTask(MediationConfigCache cache, AdMessage request,
      MediationConfigCache.CachedConfig previousEntry, String cacheKey,
      ValueCallback callback) {
    this.cache = cache;
    this.request = request;
    this.previousEntry = previousEntry;
    this.cacheKey = cacheKey;
    this.callback = callback;
  }

  @Override
  public final MediationConfig doInBackground(Void... params) {
    MediationConfig config = null;
    try {
      ConfigRequest.Builder cr = ConfigRequest.newBuilder();
      cr.setRequest(request);
      // A previously cached entry, fresh or stale, supplies the config id; on a first fetch none
      // is set.
      if (previousEntry != null) {
        cr.setConfigId(previousEntry.config.configId);
      }
      byte[] data = cache.settings.fetchBytes(cr.build(), "conf");
      // A null response leaves config null, so the callback receives null.
      if (data != null) {
        config = ProtoMessage.parseFrom(MediationConfig.PARSER, data);
      }
    } catch (IOException | ProtoException ignored) {
    }
    return config;
  }

  @Override
  public final void onPostExecute(MediationConfig config) {
    MediationConfigCache.logConfig("Fetched new mediation config from server", config);
    if (config != null) {
      // The entry holds an expiry time (expiresAt). The server ttl is in seconds and is
      // capped at 30 s when device checks pass, or one day otherwise. For example, ttlSeconds 3600
      // gives an expiry 3,600,000 ms from now.
      long ttl = Math.min(AppFlags.deviceChecks.check()
          ? MediationConfigCache.TTL_SHORT : MediationConfigCache.TTL_DAY,
          config.ttlSeconds * 1000L);
      HashMap<String, MediationConfigCache.CachedConfig> entries = cache.entries;
      MediationConfigCache.CachedConfig entry =
          new MediationConfigCache.CachedConfig(config, System.currentTimeMillis() + ttl);
      entries.put(cacheKey, entry);
      SharedPreferences.Editor edit = cache.prefs.edit();
      // Clearing first drops stored keys whose entries have expired, because the loop writes back
      // only fresh entries; expired ones still stay in the in-memory map.
      edit.clear();
      // Persist every still-fresh entry as "<expiry>_<base64 config>".
      for (Map.Entry<String, MediationConfigCache.CachedConfig> stored : entries.entrySet()) {
        MediationConfigCache.CachedConfig cachedConfig = stored.getValue();
        if (MediationConfigCache.isFresh(cachedConfig.expiresAt)) {
          edit.putString(stored.getKey(), cachedConfig.expiresAt + "_" +
              Base64.encodeToString(cachedConfig.config.toByteArray(), Base64.DEFAULT));
        }
      }
      AppBrainPrefs.applyEdits(edit);
    }
    // The callback runs for null and non-null configs alike, and only after the preferences edit
    // is applied.
    callback.accept(config);
  }
}
