package app.scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        // Uses the shared pool of DefaultScheduler.INSTANCE, not a pool of its own.
        ThreadPoolDispatcher defaultPool = DefaultScheduler.INSTANCE;

        defaultPool.pool.dispatch(block, TasksKt.BlockingContext, false);
    }
}
