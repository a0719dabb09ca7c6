package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.LifecycleListener;

/**
 * Stands in for the Android backend's audio lifecycle listener, which pauses, resumes and frees
 * the audio with the app. The stand-in audio holds nothing, so each step has nothing to do.
 */
public final class AudioLifecycleListener implements LifecycleListener {
    public AudioLifecycleListener(AndroidApplication app) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
