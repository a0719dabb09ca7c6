// Stand-in for the coroutine scheduler, for the copy of it in app/scheduler: a thread pool that
// runs each block as a DispatchedTask.
package app.scheduler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CoroutineScheduler {
  public final ThreadPoolExecutor pool;

  public CoroutineScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, final String name) {
    pool = new ThreadPoolExecutor(corePoolSize, Math.max(corePoolSize, maxPoolSize),
        idleWorkerKeepAliveNs, TimeUnit.NANOSECONDS, new LinkedBlockingQueue<Runnable>(), r -> {
          Thread thread = new Thread(r, name + "-worker");
          thread.setDaemon(true);
          return thread;
        });
  }

  /** Dispatches the block; tailDispatch makes no difference here. */
  public void dispatch(Runnable block, TaskContext taskContext, boolean tailDispatch) {
    pool.execute(new DispatchedTask(block, System.nanoTime(), taskContext));
  }
}
