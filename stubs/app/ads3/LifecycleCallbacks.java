// Stand-in for the ad SDK's activity lifecycle callbacks: they pass pause, resume and destroy of
// each activity on to the listeners that ActivityTracker holds for it.
package app.ads3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public LifecycleCallbacks(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    private ArrayList<ActivityTracker.ActivityListener> listeners(Activity activity) {
        Set<ActivityTracker.ActivityListener> set = tracker.listenersByActivity.get(activity);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityTracker.ActivityListener listener : listeners(activity)) {
            listener.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityTracker.ActivityListener listener : listeners(activity)) {
            listener.onPause();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ArrayList<ActivityTracker.ActivityListener> listeners = listeners(activity);
        tracker.listenersByActivity.remove(activity);
        for (ActivityTracker.ActivityListener listener : listeners) {
            listener.onDestroy();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
