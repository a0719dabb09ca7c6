// Stand-in for the coroutine library's cancellable continuation, for measurement/MeasurementApi:
// r() gives the result when it is already there, otherwise the suspension marker, and a later
// result goes on to the waiting continuation.
package o7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class g_2<T> implements Continuation<T> {
  private final Continuation<? super T> delegate;
  private boolean done;
  private boolean suspended;
  private Object result;

  public g_2(int resumeMode, Continuation<? super T> delegate) {
    this.delegate = delegate;
  }

  /** Makes the continuation cancellable; nothing cancels it here. */
  public void s() {
  }

  public synchronized Object r() {
    if (done) {
      return result;
    }
    suspended = true;
    return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
  }

  @Override
  public CoroutineContext getContext() {
    return delegate.getContext();
  }

  @Override
  public void resumeWith(Object value) {
    synchronized (this) {
      if (!suspended) {
        done = true;
        result = value;
        return;
      }
    }
    delegate.resumeWith(value);
  }
}
