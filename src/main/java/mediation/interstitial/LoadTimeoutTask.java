package mediation.interstitial;

/**
 * Overall load timeout. If the loader is still open and nothing is current, it does the same as
 * running out of responses: record status 4, release, then error 1.
 */
public final class LoadTimeoutTask implements Runnable {
  public final InterstitialLoader loader;

  public LoadTimeoutTask(InterstitialLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void run() {
    if (!loader.closed && loader.requestQueue.current == null) {
      AdStateStore store = AdStateStore.getInstance();
      String cacheKey = loader.cacheKey;
      synchronized (store) {
        AdStateStore.Record record = store.findRecord(cacheKey);
        if (record != null) {
          record.status = 4;
          store.saveRecord(record);
        }
      }
      loader.release();
      loader.callback.onError(1);
    }
  }
}
