/*
 * Adds the time between successive updateActiveTime calls to a session total and to a lifetime
 * active total that is stored in prefs. An analytics event is logged when the lifetime total
 * crosses five minutes and again when it crosses one hour.
 */
package app.ads3;

import android.text.format.DateUtils;

import app.analytics.NoOpLogger;
import app.common.BackgroundTask;
import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.TaskQueue;
import cmn.Analytics;

import java.util.HashSet;

public final class SessionTimer {
  public final HashSet observers = new HashSet<>();
  public final TaskQueue queue = new TaskQueue();
  public volatile boolean active;
  public volatile long activeMillis = -1;
  public long lastUpdate = -1;
  public long pausedAt = -1;
  public long startedAt;
  public long totalTime;

  /**
   * dt is measured from lastUpdate, which starts at -1, so lastUpdate should be set before the
   * first call. The first call loads activeMillis from prefs while it is still -1.
   */
  public final void updateActiveTime(final long now) {
    long dt = now - lastUpdate;
    totalTime += dt;
    if (activeMillis < 0) {
      activeMillis = SdkSettings.prefs().getLong("sest_totta", 0L);
    }
    long ms = activeMillis;
    activeMillis += dt;
    // The old total is compared with the new one, so each milestone fires only on the call that
    // crosses it; for example, going from 4.9 to 5.1 minutes logs active_5m.
    if (ms < 5 * DateUtils.MINUTE_IN_MILLIS && activeMillis >= 5 * DateUtils.MINUTE_IN_MILLIS) {
      (AnalyticsSettings.current.isEnabled() ? Analytics.getLogger() : new NoOpLogger())
          .log(1, "active_5m");
    }
    if (ms < DateUtils.HOUR_IN_MILLIS && activeMillis >= DateUtils.HOUR_IN_MILLIS) {
      (AnalyticsSettings.current.isEnabled() ? Analytics.getLogger() : new NoOpLogger())
          .log(1, "active_1h");
    }
    // Stores the updated total off the calling thread.
    BackgroundTask.execute(
        new Runnable() {
          @Override
          public void run() {
            PrefsStore prefs = SdkSettings.prefs();
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putLong("sest_totta", activeMillis);
            AppBrainPrefs.applyEdits(editor);
          }
        });
    lastUpdate = now;
  }
}
