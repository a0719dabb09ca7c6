package app.common;

import android.content.SharedPreferences;
import android.view.KeyEvent;

/**
 * Host for key handling, lifecycle listeners, start/stop hooks, and the preferences it exposes.
 */
public interface PreferenceHost {

	public abstract boolean onKey(int keyCode, KeyEvent msg);

	public abstract void removeListener(ActivityHelper.LifecycleListener l);

	public abstract void addListener(ActivityHelper.LifecycleListener l);

	public abstract void onStop2();

	public abstract void onStart2();

	public abstract SharedPreferences getPreferences();

}
