// Stand-in for the coroutine library's cancellable continuation, for the ad services
// MeasurementManager: getResult() gives the result when it is already there, otherwise the
// suspension marker, and a later result goes on to the waiting continuation.
package kotlinx.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CancellableContinuationImpl<T> implements Continuation<T> {
  private final Continuation<? super T> delegate;
  private boolean done;
  private boolean suspended;
  private Object result;

  public CancellableContinuationImpl(int resumeMode, Continuation<? super T> delegate) {
    this.delegate = delegate;
  }

  /** Makes the continuation cancellable; nothing cancels it here. */
  public void initCancellability() {
  }

  public synchronized Object getResult() {
    if (done) {
      return result;
    }
    suspended = true;
    return CoroutineSingletons.COROUTINE_SUSPENDED;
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
