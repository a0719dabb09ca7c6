// Stand-in for the coroutine scheduler's task base, for the copy of the scheduler in
// app/scheduler.
package app.scheduler;

public abstract class g_2 implements Runnable {
  /** Submission time in nanoseconds. */
  public long d;
  public h_2 e;

  public g_2(long submissionTime, h_2 taskContext) {
    this.d = submissionTime;
    this.e = taskContext;
  }
}
