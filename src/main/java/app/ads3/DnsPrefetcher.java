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
    // Does nothing while "pdn" is unset.
    String hosts = AppBrainPrefs.Holder.get(AppBrainPrefs.INSTANCE.key).getString("pdn", null);
    if (hosts != null) {
      PrefetchState checker = state;
      // Resolves again when the host list changed or 480000 ms (8 minutes) have passed since the
      // last prefetch.
      boolean needPrefetch =
          !hosts.equals(checker.lastHosts) ||
          SystemClock.elapsedRealtime() > checker.lastPrefetchTime +
          480000L;
      if (needPrefetch) {
        checker.lastHosts = hosts;
        checker.lastPrefetchTime = SystemClock.elapsedRealtime();
        BackgroundTask.execute(new DnsLookupTask(hosts));
      }
    }
  }
}
