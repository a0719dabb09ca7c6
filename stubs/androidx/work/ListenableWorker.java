// Stand-in for WorkManager's worker base, for worker/ConstraintTrackingRunnable: only its result
// types.
package androidx.work;

public abstract class ListenableWorker {
  /** A worker's result. */
  public abstract static class Result {
    /** Run the work again later. */
    public static final class Retry extends Result {
    }
  }
}
