// Stand-in for the ad SDK's report server (crash reports, feedback): what is sent to it is kept
// in memory.
package cmn;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportServer {
  public static final List<String> received = new CopyOnWriteArrayList<>();

  private ReportServer() {
  }

  public static void upload(String report) {
    received.add(report);
  }
}
