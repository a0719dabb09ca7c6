// Stand-in for the coroutine library's cancel handler base, for continuation/ContinuationState.
package kotlinx.coroutines;

public abstract class CancelHandler {
  /** Handles cancellation with its cause. */
  public abstract void invoke(Throwable cause);

  /** The same, called as a function of one argument. */
  public abstract Object invokeAsFunction(Object cause);
}
