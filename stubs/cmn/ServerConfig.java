// Stand-in for the ad SDK's server addresses. Each names default hosts that can't be reached
// here; the system property cmn.serverUrl (or overrideUrl) points them all at a local stand-in, and
// the SDK's remote settings named by serverPrefKey and pathPrefKey point one server elsewhere.
package cmn;

import android.text.TextUtils;

import app.common.AppBrainPrefs;
import app.common.PrefsStore;

public final class ServerConfig {
  public static volatile String overrideUrl = System.getProperty("cmn.serverUrl");

  public final Builder options;

  public ServerConfig(Builder options) {
    this.options = options.copy();
  }

  public Builder toBuilder() {
    return options.copy();
  }

  /** The base URL: scheme, host and port, then the path and action. */
  @Override
  public String toString() {
    String base = baseUrl();
    return (base != null ? base : options.hosts.split(",")[0].trim()) + pathAndAction();
  }

  /** The scheme, host and port that a property or setting names, or null for the defaults. */
  public String baseUrl() {
    if (overrideUrl != null) {
      return overrideUrl;
    }
    return options.forceDefault ? null : setting(options.serverPrefKey);
  }

  public String pathAndAction() {
    String path = setting(options.pathPrefKey);
    if (path == null) {
      path = options.path != null ? options.path : options.pathPrefix;
    }
    return (path == null ? "" : path) + (options.action == null ? "" : options.action);
  }

  /** A remote setting of the ad SDK (its int store), or null while unset or not yet loaded. */
  private static String setting(String key) {
    PrefsStore store = key == null ? null : AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs);
    String value = store == null ? null : store.getString(key, null);
    return TextUtils.isEmpty(value) ? null : value;
  }

  public static final class Builder {
    /** Comma-separated default hosts, each with its scheme. */
    public final String hosts;
    public String serverPrefKey;
    public String pathPrefix;
    public String pathPrefKey;
    public String extraPrefKey;
    public int port;
    public boolean secure;
    public boolean forceDefault;
    public String path;
    public String action;
    public int versionCode;

    public Builder(String hosts) {
      this.hosts = hosts;
    }

    Builder copy() {
      Builder b = new Builder(hosts);
      b.serverPrefKey = serverPrefKey;
      b.pathPrefix = pathPrefix;
      b.pathPrefKey = pathPrefKey;
      b.extraPrefKey = extraPrefKey;
      b.port = port;
      b.secure = secure;
      b.forceDefault = forceDefault;
      b.path = path;
      b.action = action;
      b.versionCode = versionCode;
      return b;
    }
  }
}
