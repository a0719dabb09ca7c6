/*
 * Posted by InterstitialManager.tryShow to report a refused show to the client as error 1.
 */
package app.ads3;

public final class FailedLoadNotifier implements Runnable {
  public final InterstitialManager manager;

  public FailedLoadNotifier(InterstitialManager manager) {
    this.manager = manager;
  }

  @Override
  public void run() {
    manager.listener.onError(1);
  }
}
