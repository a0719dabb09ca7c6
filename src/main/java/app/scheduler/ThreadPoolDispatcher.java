/*
 * Dispatches coroutine blocks to its own CoroutineScheduler, built from the constructor's
 * parallelism, keep-alive and name arguments. Every block is submitted with
 * TasksKt.NonBlockingContext.
 */
package app.scheduler;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public class ThreadPoolDispatcher extends ExecutorCoroutineDispatcher {

    public final CoroutineScheduler pool;

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        pool.dispatch(block, TasksKt.NonBlockingContext, false);
    }

    public ThreadPoolDispatcher(int initialParallelism, int maxParallelism, long idleWorkerKeepAliveNs, String schedulerName) {
        pool = new CoroutineScheduler(initialParallelism, maxParallelism, idleWorkerKeepAliveNs, schedulerName);
    }
}
