// Stand-in for the executor (Runnable::run) that MeasurementManager.Api33Ext5Impl hands the
// platform's callbacks to: it runs them on the calling thread.
package androidx.privacysandbox.ads.adservices.measurement;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
