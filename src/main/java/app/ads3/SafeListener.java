/*
 * Runs a runnable as a settings listener and logs any throwable, so one failing runnable cannot
 * stop the rest.
 */
package app.ads3;

import android.util.Log;

public final class SafeListener implements RemoteSettings.Listener {
  public final Runnable listener;

  public SafeListener(Runnable listener) {
    this.listener = listener;
  }

  @Override
  public final void onChanged() {
    try {
      listener.run();
    } catch (Throwable e) {
      Log.println(Log.ERROR, "AppBrain", "Exception while running AppBrain Settings listener: " + e);
      e.printStackTrace();
    }
  }
}
