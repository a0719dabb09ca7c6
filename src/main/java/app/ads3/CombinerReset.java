package app.ads3;

import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.TaskQueue;

import java.util.HashSet;

public final class CombinerReset {
  public final TaskQueue store = new TaskQueue();
  public final HashSet keys = new HashSet<>();

  /**
   * Removes the legacy key only when it holds a nonzero value; otherwise no edit is written.
   */
  public static void clearLegacyTimestamp() {
    PrefsStore prefs = Settings2.getPrefs();
    if (prefs.getLong("usrcmbtr_timestamp", 0) != 0) {
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.remove("usrcmbtr_timestamp");
      AppBrainPrefs.applyEdits(editor);
    }
  }
}
