/*
 * Answers whether an ad location appears in the remote setting "medadids", a space-separated list
 * of location names. The set is rebuilt only when the remote settings load time changes.
 */
package mediation.interstitial;

import java.util.HashSet;

import app.ads.AdLocation;
import app.ads3.RemoteSettings;

public final class AdIdCache {
  public static final AdIdCache INSTANCE = new AdIdCache();
  public final HashSet<AdLocation> adIds = new HashSet<>();
  public long loadedTime;

  public final synchronized boolean isAllowed(AdLocation id) {
    if (id == null) {
      return false;
    }
    reload(RemoteSettings.Holder.INSTANCE.remoteSettingsLoadTime);
    return adIds.contains(id);
  }

  public final void reload(long loadTime) {
    // An equal load time means the set already matches the current settings, so no parse is
    // needed.
    if (loadedTime == loadTime) {
      return;
    }
    loadedTime = loadTime;
    adIds.clear();
    String ids = RemoteSettings.getString("medadids", null);
    if (ids == null) return;
    String[] strings = ids.split(" ");
    for (String id : strings) {
      // Names that fromName cannot map are dropped.
      AdLocation location = AdLocation.fromName(id);
      if (location != null) {
        adIds.add(location);
      }
    }
  }
}
