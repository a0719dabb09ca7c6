/*
 * Reports the game view's size and the timing that AndroidApplication writes.
 */
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

/**
 * Stands in for the Android backend's graphics: the game view's size, the frame delta and frame
 * count that AndroidApplication steps, and a GL that does nothing (HostGL).
 */
public final class AndroidGraphics extends MockGraphics {
    public final GLSurfaceView20 view;
    public final GL20 gl20 = HostGL.create();
    public float delta;
    public long frame;

    /**
     * The config and strategy are ignored here, unlike libGDX, which sizes its surface view by the
     * strategy.
     */
    public AndroidGraphics(AndroidApplication app, AndroidApplicationConfiguration config, ResolutionStrategy strategy) {
        view = new GLSurfaceView20(app);
        Gdx.gl = gl20;
        Gdx.gl20 = gl20;
    }

    @Override
    public GL20 getGL20() {
        return gl20;
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public int getBackBufferWidth() {
        return view.getWidth();
    }

    @Override
    public int getBackBufferHeight() {
        return view.getHeight();
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public float getRawDeltaTime() {
        return delta;
    }

    @Override
    public long getFrameId() {
        return frame;
    }
}
