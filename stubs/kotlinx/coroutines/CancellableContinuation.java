// Stand-in for the coroutine library's cancellable continuation type, for
// continuation/ContinuationState.
package kotlinx.coroutines;

public interface CancellableContinuation {
}
