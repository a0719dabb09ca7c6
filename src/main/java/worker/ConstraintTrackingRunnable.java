package worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingRunnable implements Runnable {
    public final t6.a_2 callback;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingRunnable(ConstraintTrackingWorker constraintTrackingWorker, t6.a_2 callback) {
        this.worker = constraintTrackingWorker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Checking k and acting on l both happen under j, so no other holder of j can change k in
        // between.
        synchronized (this.worker.j) {
            if (this.worker.k) {
                ConstraintTrackingWorker constraintTrackingWorker = this.worker;
                // When k is set, l gets a new ListenableWorker.a_2.b_2 instead of the callback.
                constraintTrackingWorker.l.i(new ListenableWorker.a_2.b_2());
            } else {
                this.worker.l.k(this.callback);
            }
        }
    }
}
