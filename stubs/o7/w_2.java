// Stand-in for the coroutine library's dispatcher base, for the copy of its scheduler in
// app/scheduler.
package o7;

public abstract class w_2 {
  /** Runs the block in the given context. */
  public abstract void g(kotlin.coroutines.CoroutineContext context, Runnable block);
}
