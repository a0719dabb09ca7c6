package com.badlogic.gdx.backends.android.surfaceview;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the backend's GL surface view: a plain focusable view. Nothing is drawn on it;
 * DefaultAndroidInput passes its touch and key events to the game's input processor.
 */
public final class GLSurfaceView20 extends View {
    public GLSurfaceView20(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
