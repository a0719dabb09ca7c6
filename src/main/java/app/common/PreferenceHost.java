package app.common;

import android.content.SharedPreferences;
import android.view.KeyEvent;

/**
 * Host for key handling, lifecycle listeners, pause/resume hooks, and the preferences it exposes.
 */
public interface PreferenceHost {

	public abstract boolean onKey(int keyCode, KeyEvent msg);

	public abstract void removeListener(ActivityHelper.LifecycleListener l);

	public abstract void addListener(ActivityHelper.LifecycleListener l);

	public abstract void onResumeHook();

	public abstract void onPauseHook();

	public abstract SharedPreferences getPreferences();

}
