package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;

import app.common.ActivityHelper;
import app.common.PreferenceHost;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stands in for libGDX's Android backend activity, running the real gdx
 * core without GL. The subclass sets the host parts and the listener in onCreate (as BaseActivity
 * does). Frames are stepped on the main looper every FRAME_MILLIS while the activity is resumed:
 * the first frame on a laid-out game view creates the listener, a new view size resizes it, and
 * each frame runs the posted runnables and renders with the time since the last frame. Pause,
 * resume and destroy reach the lifecycle listeners and then the listener. As a PreferenceHost it
 * also passes resume, pause and destroy to the views and hooks that follow the activity (the ad
 * banner, the ad overlay).
 */
public abstract class AndroidApplication extends Activity implements Application, PreferenceHost {
    public static final int FRAME_MILLIS = 16;

    /** Whether the host keeps analytics off. */
    public static final class AnalyticsSettings {
        public boolean disabled;
    }

    public AndroidGraphics graphics;
    public DefaultAndroidInput input;
    public DefaultAndroidAudio audio;
    public DefaultAndroidFiles files;
    public ApplicationListener listener;
    public Handler handler;
    public boolean useImmersiveMode;
    public int logLevel = LOG_INFO;
    /** The application logger slot; the logs go to android.util.Log. */
    public Object applicationLogger;
    public final AnalyticsSettings analyticsSettings = new AnalyticsSettings();

    private final Array<LifecycleListener> lifecycleListeners = new Array<>();
    private final Array<Runnable> runnables = new Array<>();
    private final HashSet<ActivityHelper.LifecycleListener> activityListeners = new HashSet<>();
    private final Array<Runnable> executedRunnables = new Array<>();
    private final Handler frames = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            frame();
        }
    };
    private boolean resumed;
    private boolean created;
    private boolean paused;
    private int width;
    private int height;
    private long lastFrame;

    /** Called when the saved state should be loaded again; the host itself keeps none. */
    public void savePersistentState() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = graphics;
        resumed = true;
        frames.removeCallbacks(frame);
        frames.post(frame);
        for (ActivityHelper.LifecycleListener l : new ArrayList<>(activityListeners)) l.onResume();
    }

    @Override
    protected void onPause() {
        for (ActivityHelper.LifecycleListener l : new ArrayList<>(activityListeners)) l.onPause();
        resumed = false;
        frames.removeCallbacks(frame);
        if (created && !paused) {
            paused = true;
            for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.pause();
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (ActivityHelper.LifecycleListener l : new ArrayList<>(activityListeners)) l.onDestroy();
        frames.removeCallbacks(frame);
        if (created) {
            created = false;
            for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.dispose();
            listener.dispose();
        }
        super.onDestroy();
    }

    private void frame() {
        if (!resumed) {
            return;
        }
        int w = graphics.getWidth();
        int h = graphics.getHeight();
        // Like the real surface, the game starts once its view has a size.
        if (w > 0 && h > 0) {
            long now = SystemClock.uptimeMillis();
            if (!created) {
                created = true;
                lastFrame = now;
                listener.create();
            } else if (paused) {
                paused = false;
                lastFrame = now;
                for (LifecycleListener lifecycleListener : lifecycleListeners()) lifecycleListener.resume();
                listener.resume();
            }
            if (w != width || h != height) {
                width = w;
                height = h;
                listener.resize(w, h);
            }
            graphics.delta = (now - lastFrame) / 1000f;
            graphics.frame++;
            lastFrame = now;
            synchronized (runnables) {
                executedRunnables.clear();
                executedRunnables.addAll(runnables);
                runnables.clear();
            }
            for (int i = 0; i < executedRunnables.size; i++) {
                executedRunnables.get(i).run();
            }
            listener.render();
        }
        if (resumed) {
            frames.postDelayed(frame, FRAME_MILLIS);
        }
    }

    private Array<LifecycleListener> lifecycleListeners() {
        synchronized (lifecycleListeners) {
            return new Array<>(lifecycleListeners);
        }
    }

    @Override
    public void addLifecycleListener(LifecycleListener lifecycleListener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(lifecycleListener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener lifecycleListener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.removeValue(lifecycleListener, true);
        }
    }

    @Override
    public void addListener(ActivityHelper.LifecycleListener l) {
        activityListeners.add(l);
    }

    @Override
    public void removeListener(ActivityHelper.LifecycleListener l) {
        activityListeners.remove(l);
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPauseHook() {
    }

    @Override
    public void onResumeHook() {
    }

    @Override
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    /** Nothing here talks to a network. */
    @Override
    public Net getNet() {
        return null;
    }

    /** The game keeps its settings in SharedPreferences; the host offers none of its own. */
    @Override
    public Preferences getPreferences(String name) {
        return null;
    }

    /** The game uses Android's clipboard directly; the host offers none of its own. */
    @Override
    public Clipboard getClipboard() {
        return null;
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {
        applicationLogger = applicationLogger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return applicationLogger instanceof ApplicationLogger ? (ApplicationLogger) applicationLogger : null;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public void exit() {
        finish();
    }
}
