/*
 * Ties an activity's resume and pause to the shared PeriodicRunner. On resume the overlay is shown
 * at once and this object joins the runner's tasks. Each periodic run posts a type-0 TaskRunner to
 * the activity's UI thread, which shows the overlay again. On pause the object is removed from the
 * tasks while PeriodicRunner.lock is held.
 */
package app.ads3;

import android.app.Activity;

import app.common.ActivityHelper;
import cmn.PeriodicRunner;

import java.util.concurrent.locks.ReentrantLock;

public final class ActivityHooks {
  public static volatile boolean enabled = true;

  public static final class ActivityCallbacks
      extends ActivityHelper.LifecycleListenerAdapter implements Runnable {
    public final Activity activity;

    public ActivityCallbacks(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void onResume() {
      OverlayLauncher.showOverlay(activity);
      PeriodicRunner.add(this);
    }

    @Override
    public void onPause() {
      ReentrantLock lock = PeriodicRunner.lock;
      try {
        lock.lock();
        PeriodicRunner.tasks.remove(this);
      } finally {
        lock.unlock();
      }
    }

    @Override
    public void run() {
      Runnable runner = new TaskRunner(this, 0);
      activity.runOnUiThread(runner);
    }
  }
}
