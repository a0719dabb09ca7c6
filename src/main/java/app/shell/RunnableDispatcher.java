/*
 * Posts each runnable to the libGDX render thread via Gdx.app; before Gdx.app is set, the runnable
 * is dropped rather than queued.
 */
package app.shell;

import app.common.ValueCallback;

import com.badlogic.gdx.Application;

import com.badlogic.gdx.Gdx;

public final class RunnableDispatcher implements ValueCallback {
    @Override
    public final void accept(Object o) {
        Runnable runnable = (Runnable) o;
        Application appHost = Gdx.app;
        if (appHost != null) {
            appHost.postRunnable(runnable);
        }
    }
}
