/*
 * Removes a stopped activity from the tracker's started set and, once the set is empty, stores the
 * current time as the stop timestamp.
 */
package app.ads3;

import android.app.Activity;

import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;

import java.util.HashSet;

public final class ActivityStopTask implements Runnable {
  public final UserComebackTracker tracker;
  public final Activity activity;

  public ActivityStopTask(UserComebackTracker tracker, Activity activity) {
    this.tracker = tracker;
    this.activity = activity;
  }

  @Override
  public final void run() {
    HashSet<Activity> activities = tracker.startedActivities;
    activities.remove(activity);
    // Remember when the last activity was stopped.
    if (activities.isEmpty()) {
      PrefsStore prefs = RemoteSettings.getPrefs();
      // The timestamp is written only when none is stored yet, so a stored value is never
      // overwritten here.
      if (prefs.getLong("usrcmbtr_timestamp", 0L) == 0L) {
        PrefsEditor editor = new PrefsEditor(prefs);
        editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
        AppBrainPrefs.applyEdits(editor);
      }
    }
  }
}
