/*
 * Runnable that calls load on its UrlLoader when run.
 */
package app.ads3;

public final class UpdateRunner implements Runnable {
  public final UrlLoader loader;

  public UpdateRunner(UrlLoader loader) {
    this.loader = loader;
  }

  @Override
  public void run() {
    loader.load();
  }
}
