/*
 * Periodic task that resolves the comma-separated host list stored under "pdn" in the preferences.
 * A changed list is resolved at once, and an unchanged one at most once every 480000 ms.
 * PrefetchState keeps the last list and its time between runs.
 */
package app.ads3;

import android.os.SystemClock;

import app.common.AppBrainPrefs;
import app.common.BackgroundTask;

public final class DnsPrefetcher implements Runnable {
  public final PrefetchState state;

  public DnsPrefetcher(PrefetchState state) {
    this.state = state;
  }

  @Override
  public void run() {
    String hosts = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs).getString("pdn", null);
    if (hosts != null) {
      // For example, a list resolved at elapsed time 100000 ms is resolved again only after 580000
      // ms, unless the stored list changes before then.
      boolean needPrefetch =
          !hosts.equals(state.lastHosts) ||
          SystemClock.elapsedRealtime() > state.lastPrefetchTime +
          480000L;
      if (needPrefetch) {
        state.lastHosts = hosts;
        state.lastPrefetchTime = SystemClock.elapsedRealtime();
        BackgroundTask.execute(new DnsLookupTask(hosts));
      }
    }
  }
}
