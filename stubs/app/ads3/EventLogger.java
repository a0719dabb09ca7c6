// Stand-in for the ad SDK's remote event log: events, and the ad impressions logged by URL and
// tag, are kept in memory.
package app.ads3;

import app.proto.LogEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventLogger {
  public static final EventLogger INSTANCE = new EventLogger();
  public final List<LogEvent> events = new CopyOnWriteArrayList<>();
  /** Impressions as "tag url". */
  public final List<String> samples = new CopyOnWriteArrayList<>();

  public static EventLogger getInstance() {
    return INSTANCE;
  }

  public static LogEvent.Builder newEvent(int type) {
    LogEvent.Builder builder = new LogEvent.Builder();
    builder.instance.type = type;
    return builder;
  }

  public void log(String url, String tag) {
    samples.add(tag + " " + url);
  }

  public void log(LogEvent.Builder builder) {
    events.add(builder.instance);
  }
}
