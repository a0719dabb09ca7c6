/*
 * Runnable that does one of two jobs chosen by type. Type 0 shows the overlay for an
 * ActivityCallbacks owner, and any other type starts loading for an AdController owner. The owner
 * must match the type, or the cast throws.
 */
package app.ads3;

import app.ads.AdController;
import app.ads.AdListener;

public final class TaskRunner implements Runnable {
  public final int type;
  public final Object owner;
  public TaskRunner(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (type) {
      case 0: {
        OverlayLauncher.showOverlay(((ActivityHooks.ActivityCallbacks) owner).activity);
        break;
      }
      default: {
        AdController ad = (AdController) owner;
        final AdListener adListener;
        // When the device checks fail, the ad is neither prepared nor loaded, and its listener, if
        // one is set, gets onFinish(false).
        if (Environment.deviceChecks.passes()) {
          ad.prepare();
          ad.loader.start();
        } else if ((adListener = ad.callbacks.listener) != null) {
          adListener.onFinish(false);
        }
        break;
      }
    }
  }
}
