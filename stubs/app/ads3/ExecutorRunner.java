// Stand-in for the ad SDK's runner of its services' work on an executor.
package app.ads3;

import java.util.concurrent.Executor;

public final class ExecutorRunner implements Executor {
    public final Executor executor;

    public ExecutorRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
