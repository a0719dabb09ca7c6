package app.scheduler;

import o7.s0_2;

import app.scheduler.a_2;
import app.scheduler.k_2;

public class ThreadPoolDispatcher extends s0_2 {

    public final a_2 pool;

    @Override
    public final void g(kotlin.coroutines.CoroutineContext context, Runnable block) {
        pool.b(block, k_2.g, false);
    }

    /**
     * All four arguments are passed to the pool unchanged.
     */
    public ThreadPoolDispatcher(int initialParallelism, int maxParallelism, long idleWorkerKeepAliveNs, String schedulerName) {
        pool = new a_2(initialParallelism, maxParallelism, idleWorkerKeepAliveNs, schedulerName);
    }
}
