// Stand-in for Guava's ListenableFuture, for worker/ConstraintTrackingRunnable.
package t6;

public interface a_2 {
}
