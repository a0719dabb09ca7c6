package app.scheduler;

import o7.w_2;

import app.scheduler.c_2;
import app.scheduler.k_2;

public final class DefaultDispatcher extends w_2 {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void g(kotlin.coroutines.CoroutineContext context, Runnable block) {
        // Uses the shared pool in c_2.g, not a pool of its own.
        ThreadPoolDispatcher defaultPool = c_2.g;

        defaultPool.pool.b(block, k_2.h, false);
    }
}
