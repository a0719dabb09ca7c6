// Stand-in for the coroutine scheduler's two task contexts, for the copy of the scheduler in
// app/scheduler.
package app.scheduler;

public final class k_2 {
  public static final h_2 g = context(0);
  public static final h_2 h = context(1);

  private k_2() {
  }

  private static h_2 context(final int mode) {
    return new h_2() {
      @Override
      public void a() {
      }

      @Override
      public int b() {
        return mode;
      }
    };
  }
}
