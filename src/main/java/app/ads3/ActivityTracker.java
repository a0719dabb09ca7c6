/*
 * Keeps a set of lifecycle listeners for each activity in a map with weak keys, so an activity
 * that is no longer referenced elsewhere can drop out along with its listeners. The first register
 * call with a non-null activity creates the shared instance and registers one LifecycleCallbacks
 * for it with the application; later calls only add to the map.
 */
package app.ads3;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps lifecycle listeners per activity so they get callbacks for it.
 */
public final class ActivityTracker {
    /**
     * Weak keys stop this map from holding activities in memory; each value is a HashSet, so
     * adding the same listener twice keeps one entry.
     */
    public final WeakHashMap<Activity, Set<ActivityListener>> listenersByActivity =
            new WeakHashMap<>();
    public static ActivityTracker instance;

    public interface ActivityListener {
        void onDestroy();

        void onPause();

        void onResume();
    }

    public static void register(Activity activity, ActivityListener listener) {
        if (activity == null) {
            Log.println(Log.WARN, "AppBrain",
                    "Activity not found from Context, couldn't register lifecycle listener. Mediated ads may not work optimally.");
            return;
        }
        // The callbacks are registered only once, together with creating the instance, so
        // listeners are never notified twice.
        if (instance == null) {
            instance = new ActivityTracker();
            activity
                    .getApplication()
                    .registerActivityLifecycleCallbacks(new LifecycleCallbacks(instance));
        }
        // A listener for an activity that is already destroyed is dropped, since that activity
        // will send no more callbacks.
        if (!activity.isDestroyed()) {
            Set<ActivityListener> listeners = instance.listenersByActivity.get(activity);
            if (listeners == null) {
                listeners = new HashSet<>();
                instance.listenersByActivity.put(activity, listeners);
            }
            listeners.add(listener);
        }
    }

}
