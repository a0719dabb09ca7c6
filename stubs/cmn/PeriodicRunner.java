// Stand-in for the ad SDK's periodic runner: the added tasks run every minute on a background
// thread until they are removed.
package cmn;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class PeriodicRunner {
  public static final ReentrantLock lock = new ReentrantLock();
  /** Guarded by lock. */
  public static final Set<Runnable> tasks = new LinkedHashSet<>();
  private static ScheduledExecutorService timer;

  private PeriodicRunner() {
  }

  public static void add(Runnable task) {
    lock.lock();
    try {
      tasks.add(task);
      if (timer == null) {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
          Thread thread = new Thread(r, "PeriodicRunner");
          thread.setDaemon(true);
          return thread;
        });
        timer.scheduleWithFixedDelay(PeriodicRunner::runAll, 1, 1, TimeUnit.MINUTES);
      }
    } finally {
      lock.unlock();
    }
  }

  private static void runAll() {
    ArrayList<Runnable> due;
    lock.lock();
    try {
      due = new ArrayList<>(tasks);
    } finally {
      lock.unlock();
    }
    for (Runnable task : due) {
      task.run();
    }
  }
}
