// Stand-in for the coroutine library's segment of a waiter queue, for
// continuation/ContinuationState.
package t7;

public abstract class w_2<S extends w_2<S>> {
}
