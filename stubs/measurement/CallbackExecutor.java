// Stand-in for the executor that measurement/MeasurementApi hands its callbacks to: it runs
// them on the calling thread.
package measurement;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
