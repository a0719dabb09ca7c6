// Stand-in for WorkManager's constraint-tracking worker, for worker/ConstraintTrackingRunnable
// (compile only): its lock, its "constraints unmet" flag and the future its result goes to.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public class ConstraintTrackingWorker {
  public final Object lock = new Object();
  public volatile boolean areConstraintsUnmet;
  public final SettableFuture<ListenableWorker.Result> future = new SettableFuture<>();
}
