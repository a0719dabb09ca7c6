/*
 * Removes a paused activity from the timer's observers while holding the timer's lock. When that
 * removal empties a set that was not empty, it logs a session end, adds the active time up to now
 * and marks the timer as paused.
 */
package app.ads3;

import android.app.Activity;
import android.os.SystemClock;

public final class SessionPauseTask implements Runnable {
	public final Activity activity;
	public final SessionTimer tracker;

	public SessionPauseTask(SessionTimer tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (tracker) {
			boolean hadObservers = !tracker.observers.isEmpty();
			tracker.observers.remove(activity);
			boolean hasObservers = !tracker.observers.isEmpty();
			// The session ends when the last tracked activity is paused.
			if (hadObservers && !hasObservers) {
				DebugLogger.LogEvent e = new DebugLogger.LogEvent(11, "sess_end");
				e.setMessage("Paused " + activity.getClass().getSimpleName());
				e.flush();

				// Elapsed realtime does not follow wall-clock changes.
				long now = SystemClock.elapsedRealtime();
				tracker.updateActiveTime(now);
				tracker.lastUpdate = -1;
				tracker.pausedAt = now;
			}
		}
	}
}
