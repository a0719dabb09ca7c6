// Stand-in for the coroutine scheduler's task base, for the copy of the scheduler in
// app/scheduler.
package app.scheduler;

public abstract class Task implements Runnable {
  /** Submission time in nanoseconds. */
  public long submissionTime;
  public TaskContext taskContext;

  public Task(long submissionTime, TaskContext taskContext) {
    this.submissionTime = submissionTime;
    this.taskContext = taskContext;
  }
}
