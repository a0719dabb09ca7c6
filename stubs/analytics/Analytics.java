// Stand-in for the analytics service (screens and events): it records them in memory instead of
// sending them to a server.
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {
  public static final Tracker tracker = new Tracker();
  public static final List<String> events = new ArrayList<>();

  private Analytics() {
  }

  public static void ensureStarted() {
  }

  public static void trackEvent(String category, String action, String label, long value) {
    synchronized (events) {
      events.add(category + "/" + action + "/" + label + "/" + value);
    }
  }

  public static final class Tracker {
    public final List<String> screens = new ArrayList<>();

    public void trackScreen(String name) {
      synchronized (screens) {
        screens.add(name);
      }
    }
  }
}
