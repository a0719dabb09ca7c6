// Stand-in for the coroutine library's default scheduler, for the copy of it in app/scheduler.
package app.scheduler;

public final class DefaultScheduler {
  public static final ThreadPoolDispatcher INSTANCE = new ThreadPoolDispatcher(
      Math.max(2, Runtime.getRuntime().availableProcessors()),
      Math.max(2, Runtime.getRuntime().availableProcessors()), 60_000_000_000L,
      "DefaultDispatcher");

  private DefaultScheduler() {
  }
}
