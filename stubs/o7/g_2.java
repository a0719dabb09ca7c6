// Stand-in for the coroutine library's cancellable continuation, for measurement/MeasurementApi:
// r() gives the result when it is already there, otherwise the suspension marker, and a later
// result goes on to the waiting continuation.
package o7;

import y6.d_2;

public final class g_2<T> implements d_2<T> {
  private final d_2<? super T> delegate;
  private boolean done;
  private boolean suspended;
  private Object result;

  public g_2(int resumeMode, d_2<? super T> delegate) {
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
    return z6.a_2.COROUTINE_SUSPENDED;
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
