// Stand-in for the coroutine library's segment of a waiter queue, for
// continuation/ContinuationState.
package kotlinx.coroutines.internal;

public abstract class Segment<S extends Segment<S>> {
}
