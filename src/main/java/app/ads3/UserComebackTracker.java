package app.ads3;

import android.app.Activity;

import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.TaskQueue;

import java.util.HashSet;

public final class UserComebackTracker {
  public final TaskQueue queue = new TaskQueue();
  public final HashSet<Activity> startedActivities = new HashSet<>();

  /** The user is back: the stop time of the last activity is cleared (clearStopTime). */
  public static void refresh() {
    clearStopTime();
  }

  /**
   * Removes the stop time only when it holds a nonzero value; otherwise no edit is written.
   */
  public static void clearStopTime() {
    PrefsStore prefs = RemoteSettings.getPrefs();
    if (prefs.getLong("usrcmbtr_timestamp", 0) != 0) {
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.remove("usrcmbtr_timestamp");
      AppBrainPrefs.applyEdits(editor);
    }
  }
}
