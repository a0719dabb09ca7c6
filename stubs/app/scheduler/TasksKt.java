// Stand-in for the coroutine scheduler's two task contexts, for the copy of the scheduler in
// app/scheduler.
package app.scheduler;

public final class TasksKt {
  public static final TaskContext NonBlockingContext = context(0);
  public static final TaskContext BlockingContext = context(1);

  private TasksKt() {
  }

  private static TaskContext context(final int mode) {
    return new TaskContext() {
      @Override
      public void afterTask() {
      }

      @Override
      public int getTaskMode() {
        return mode;
      }
    };
  }
}
