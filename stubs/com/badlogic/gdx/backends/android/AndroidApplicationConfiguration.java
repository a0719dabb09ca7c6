package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

/** Stands in for the Android backend's configuration. */
public final class AndroidApplicationConfiguration {
    public boolean useImmersiveMode;
    public boolean useCompass = true;
    public boolean useAccelerometer = true;
    /** Null means the default strategy. */
    public ResolutionStrategy resolutionStrategy;
    /**
     * The loader of gdx's native library; BaseActivity only checks that it is set, then loads the
     * library itself.
     */
    public final Object nativeLoader = new Object();
}
