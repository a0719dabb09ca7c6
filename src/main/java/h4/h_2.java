package h4;

import java.util.Collections;
import java.util.List;

/**
 * The list static R8 merged here besides gdx code (whose callers use the real gdx): the
 * one-element list of continuation/ContinuationState.
 */
public final class h_2 {
    /** A list holding only the element; it is never modified. */
    public static <T> List<T> b(T element) {
        return Collections.singletonList(element);
    }
}
