/*
 * Base activity that forwards its lifecycle callbacks to an ActivityHelper and the
 * LifecycleListeners it holds. Create, destroy, pause and resume go to the helper's own methods.
 * Start, stop, activity results and state saving are fanned out here to each listener returned by
 * getListeners(). Key presses go through the helper's activity and end in the platform's default
 * handling. Shared preferences come from a single default instance created on first use.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.util.Iterator;

public abstract class LifecycleActivity extends Activity implements PreferenceHost {
    public final ActivityHelper<LifecycleActivity> lifecycle = new ActivityHelper<>(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.lifecycle.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.lifecycle.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.lifecycle.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Iterator it = this.lifecycle.getListeners().iterator();
        while (it.hasNext()) {
            ActivityHelper.LifecycleListener listener=((ActivityHelper.LifecycleListener) it.next());
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Iterator it = this.lifecycle.getListeners().iterator();
        while (it.hasNext()) {
            ActivityHelper.LifecycleListener listener=((ActivityHelper.LifecycleListener) it.next());
            listener.onStop();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator it = this.lifecycle.getListeners().iterator();
        while (it.hasNext()) {
            ((ActivityHelper.LifecycleListener) it.next()).onActivityResult();
        }
    }

    /**
     * The PreferenceHost pause and resume hooks do nothing for this activity.
     */
    @Override
    public final void onPauseHook() {
    }

    @Override
    public final void onResumeHook() {
    }

    @Override
    public final void addListener(ActivityHelper.LifecycleListener listener) {
        // Listeners are accepted only while the helper reports resumed; a call at any other time
        // leaves the list unchanged.
        if (this.lifecycle.resumed) {
            this.lifecycle.listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(ActivityHelper.LifecycleListener listener) {
        // Unlike addListener, removal is not gated on the resumed flag.
        this.lifecycle.listeners.remove(listener);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes through the helper's activity rather than straight to super; onKey on a
        // LifecycleActivity ends in Activity.onKeyDown.
        return lifecycle.activity.onKey(keyCode, event);
    }

    @Override
    public final boolean onKey(int keyCode, KeyEvent event) {
        // This must call super, because calling this.onKeyDown would re-enter the forwarding
        // above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Listeners receive no Bundle; onSaveState only signals that the platform has just saved
        // state.
        super.onSaveInstanceState(outState);
        Iterator it = this.lifecycle.getListeners().iterator();
        while (it.hasNext()) {
            ((ActivityHelper.LifecycleListener) it.next()).onSaveState();
        }
    }

    @Override
    public final SharedPreferences getPreferences() {
        return SharedPrefsHolder.prefs;
    }

    public static final class SharedPrefsHolder {
        /**
         * Holder-class idiom: the JVM loads the default preferences once, thread-safely, when
         * getPreferences first touches this class. AppContext must therefore be ready by then.
         */
        public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    }
}
