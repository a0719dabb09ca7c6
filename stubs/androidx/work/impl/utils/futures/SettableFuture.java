// Stand-in for WorkManager's settable future, the result of ConstraintTrackingWorker (compile
// only): a value, or the future of the worker it runs.
package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture<V> {
  public boolean set(V value) {
    return true;
  }

  public boolean setFuture(ListenableFuture<? extends V> future) {
    return true;
  }
}
