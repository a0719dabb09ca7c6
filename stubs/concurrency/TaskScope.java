// Stand-in for the coroutine scope that start-up work runs in: here it runs work on a background
// thread.
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskScope {
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AppScope");
        thread.setDaemon(true);
        return thread;
    });
}
