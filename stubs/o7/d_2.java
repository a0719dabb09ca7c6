// Stand-in for the coroutine library's cancel handler base, for continuation/ContinuationState.
package o7;

public abstract class d_2 {
  /** Handles cancellation with its cause. */
  public abstract void g(Throwable cause);

  /** The same, called as a function of one argument. */
  public abstract Object h(Object cause);
}
