package com.badlogic.gdx.backends.android.surfaceview;

/**
 * Stands in for the backend's resolution strategy of the game view. The stand-in view fills the
 * space its layout gives it, so the host asks nothing of the strategy.
 */
public interface ResolutionStrategy {
}
