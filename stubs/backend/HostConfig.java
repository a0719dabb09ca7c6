package backend;

import graphics.egl.Placeholder;

/** Stands in for the Android backend's configuration (AndroidApplicationConfiguration). */
public final class HostConfig {
    public boolean immersiveMode;
    public boolean compassEnabled = true;
    public boolean accelerometerEnabled = true;
    /** Null means the default strategy. */
    public Placeholder resolutionStrategy;
    /** Options of the game view; BaseActivity only checks that they are set. */
    public final Object surfaceOptions = new Object();
}
