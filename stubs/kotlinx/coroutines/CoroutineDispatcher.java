// Stand-in for the coroutine library's dispatcher base, for the copy of its scheduler in
// app/scheduler.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcher {
  /** Runs the block in the given context. */
  public abstract void dispatch(CoroutineContext context, Runnable block);
}
