/*
 * Keeps the ids of discarded app alerts in a static insertion-ordered set, loaded lazily from the
 * comma-separated discarded_app_alert_ids preference. discard handles each id once and clears
 * lastAlert when it is the same alert. loadDiscardedIds must run before discardedIds is read.
 */
package app.ads3;

import java.util.Iterator;
import java.util.LinkedHashSet;

import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.proto.AppAlert;

public final class DiscardedAlerts {
  public static AlertSettings alertSettings;
  public static LinkedHashSet<Integer> discardedIds;
  public static AppAlert lastAlert;

  public static void discard(AppAlert alert, boolean force) {
    loadDiscardedIds();
    if (!discardedIds.contains(alert.id)) {
      PrefsStore prefs = RemoteSettings.getPrefs();
      PrefsEditor edit = new PrefsEditor(prefs);
      // The id itself is stored only when the alert cannot be discarded, or when a forced call
      // meets a sticky alert; otherwise only the discard time is written.
      if (!alert.canDiscard() || (force && alert.sticky)) {
        int alertId = alert.id;
        loadDiscardedIds();
        discardedIds.add(alertId);
        StringBuilder sb = new StringBuilder();
        // Only the last 100 ids are stored
        int limit = discardedIds.size() - 100;
        Iterator<Integer> iterator = discardedIds.iterator();
        int i = 0;
        while (iterator.hasNext()) {
          Integer id = iterator.next();
          if (i >= limit) {
            if (sb.length() > 0) {
              sb.append(',');
            }
            sb.append(id);
          }
          i++;
        }
        edit.putString("discarded_app_alert_ids", sb.toString());
      }
      edit.putLong("last_app_alert_discard", System.currentTimeMillis());
      AppBrainPrefs.applyEdits(edit);
    }
    if (lastAlert != null && lastAlert.id == alert.id) {
      lastAlert = null;
    }
  }

  public static void loadDiscardedIds() {
    if (discardedIds == null) {
      discardedIds = new LinkedHashSet<>();
      // An empty preference splits into one empty string whose parse fails, which leaves an empty
      // set; malformed entries are skipped the same way.
      for (String idStr : RemoteSettings.getPrefs().getString("discarded_app_alert_ids", "").split(",")) {
        try {
          discardedIds.add(Integer.parseInt(idStr));
        } catch (NumberFormatException e) {
          // Ignore this.
        }
      }
    }
  }
}
