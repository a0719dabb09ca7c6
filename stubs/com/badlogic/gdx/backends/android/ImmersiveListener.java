package com.badlogic.gdx.backends.android;

import android.view.View;

/**
 * Stands in for the Android backend's visibility listener: when the system bars come back, the
 * immersive mode (fullscreen, hidden navigation, sticky) is set again.
 */
public final class ImmersiveListener implements View.OnSystemUiVisibilityChangeListener {
    public final AndroidApplication app;

    public ImmersiveListener(AndroidApplication app) {
        this.app = app;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        app.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
