// Stand-in for WorkManager's constraint-tracking worker, for worker/ConstraintTrackingRunnable
// (compile only): its lock, its "constraints changed" flag and the future its result goes to.
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
  public final Object j = new Object();
  public volatile boolean k;
  public final SettableFuture l = new SettableFuture();

  /** The worker's result: a value, or the future of the worker it runs. */
  public static final class SettableFuture {
    public void i(Object value) {
    }

    public void k(t6.a_2 future) {
    }
  }
}
