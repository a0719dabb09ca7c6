package com.badlogic.gdx.backends.android.surfaceview;

/**
 * Empty implementation of {@link ResolutionStrategy}.
 */
public final class FillResolutionStrategy implements ResolutionStrategy {
}
