package worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingRunnable implements Runnable {
    public final ListenableFuture innerFuture;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture innerFuture) {
        this.worker = constraintTrackingWorker;
        this.innerFuture = innerFuture;
    }

    @Override
    public final void run() {
        // Checking areConstraintsUnmet and acting on future both happen under lock, so no other
        // holder of lock can change areConstraintsUnmet in between.
        synchronized (this.worker.lock) {
            if (this.worker.areConstraintsUnmet) {
                ConstraintTrackingWorker constraintTrackingWorker = this.worker;
                // When the constraints are unmet, future gets a Retry result instead of the inner future.
                constraintTrackingWorker.future.set(new ListenableWorker.Result.Retry());
            } else {
                this.worker.future.setFuture(this.innerFuture);
            }
        }
    }
}
