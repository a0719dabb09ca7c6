package graphics.egl;

/**
 * Empty implementation of {@link Placeholder}.
 */
public final class PlaceholderImpl implements Placeholder {
}
