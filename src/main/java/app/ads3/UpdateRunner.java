package app.ads3;

/**
 * Wraps UrlLoader.load as a Runnable for posting to another thread.
 */
public final class UpdateRunner implements Runnable {
  public final UrlLoader updater;

  public UpdateRunner(UrlLoader updater) {
    this.updater = updater;
  }

  @Override
  public void run() {
    updater.load();
  }
}
