package mediation.interstitial;

/**
 * Overall load timeout. If the loader is still open and nothing is current, it does the same as
 * running out of responses: cache status 4, release, then error 1.
 */
public final class LoadTimeoutTask implements Runnable {
  public final InterstitialLoader loader;

  public LoadTimeoutTask(InterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    if (!loader.closed && loader.requestQueue.current == null) {
      AdStateStore cache = AdStateStore.getInstance();
      String cacheKey = loader.cacheKey;
      synchronized (cache) {
        AdStateStore.Record entry = cache.findRecord(cacheKey);
        if (entry != null) {
          entry.status = 4;
          cache.saveRecord(entry);
        }
      }
      loader.release();
      loader.callback.onError(1);
    }
  }
}
