// Stand-in for the ad SDK's executor of the main thread.
package app.ads3;

import java.util.concurrent.Executor;

import app.common.UiUtils;

public final class MainThreadExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        UiUtils.postToMain(command);
    }
}
