// Stand-in for the coroutine scheduler's task context, for the copy of the scheduler in
// app/scheduler.
package app.scheduler;

public interface TaskContext {
  /** Called after the task ran. */
  void afterTask();

  /** 1 for a blocking task, 0 otherwise. */
  int getTaskMode();
}
