// Stand-in for the coroutine library's cancellable continuation type, for
// continuation/ContinuationState.
package o7;

public interface f_2 {
}
