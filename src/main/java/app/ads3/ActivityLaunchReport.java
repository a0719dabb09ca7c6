/*
 * Records an activity start and, unless silent, reports it along with the time since the stored
 * stop timestamp, using the shared started-activity set of the tracker.
 */
package app.ads3;

import android.app.Activity;

import app.common.PrefsStore;

public final class ActivityLaunchReport implements Runnable {
  public final UserComebackTracker tracker;
  public final Activity activity;
  public final boolean silent;

  public ActivityLaunchReport(UserComebackTracker tracker, Activity activity, boolean silent) {
    this.tracker = tracker;
    this.activity = activity;
    this.silent = silent;
  }

  @Override
  public final void run() {
    PrefsStore prefs = RemoteSettings.getPrefs();
    // Elapsed stays 0 when no stop timestamp is stored; for example, a stamp 5000 ms ago gives
    // 5000.
    long elapsed = 0L;
    long timestamp = prefs.getLong("usrcmbtr_timestamp", 0L);
    if (timestamp != 0L) {
      elapsed = System.currentTimeMillis() - timestamp;
    }
    // Adding the activity to the set keeps ActivityStopTask from treating the app as fully stopped
    // while this activity is visible.
    tracker.startedActivities.add(activity);
    UserComebackTracker.refresh();
    if (!silent) {
      ActivityEventReporter.Holder.INSTANCE.report(
          activity, 1, new BackgroundTimeCallback(elapsed));
    }
  }
}
