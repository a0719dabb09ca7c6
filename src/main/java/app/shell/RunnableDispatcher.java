package app.shell;

import app.common.ValueCallback;

import backend.AppHost;

import platform.AppHolder;

public final class RunnableDispatcher implements ValueCallback {
    @Override
    public final void accept(Object o) {
        Runnable runnable = (Runnable) o;
        AppHost appHost = AppHolder.app;
        // While no app host is registered, runnables are dropped, not queued.
        if (appHost != null) {
            appHost.post(runnable);
        }
    }
}
