// Stand-in for the ad SDK's controller: only its delayed task type is named here.
package app.ads3;

public final class Controller {
  private Controller() {
  }

  public interface PendingRunnable extends Runnable {
  }
}
