package backend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import graphics.egl.GameSurfaceView;
import graphics.egl.Placeholder;

import host.GameActivityBase;

/**
 * Stands in for the Android backend's graphics: the game view's size, the frame delta and frame
 * count that GameActivityBase steps, and a GL that does nothing (HostGL).
 */
public final class HostGraphics extends MockGraphics {
    public final GameSurfaceView view;
    public final GL20 gl = HostGL.create();
    public float delta;
    public long frame;

    public HostGraphics(GameActivityBase app, HostConfig config, Placeholder strategy) {
        view = new GameSurfaceView(app);
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }

    @Override
    public GL20 getGL20() {
        return gl;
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
