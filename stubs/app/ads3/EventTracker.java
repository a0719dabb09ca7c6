// Stand-in for the ad SDK's event log under the names its screens use: each event is an entry of
// the debug log (DebugLogger.LogEvent).
package app.ads3;

public final class EventTracker {
    public static final class Event {
        private final DebugLogger.LogEvent event;

        public Event(int priority, String type) {
            event = new DebugLogger.LogEvent(priority, type);
        }

        public void submit() {
            event.flush();
        }
    }

    public static final class EventRequest {
        private final DebugLogger.LogEvent event;

        public EventRequest(int priority, String type) {
            event = new DebugLogger.LogEvent(priority, type);
        }

        public void putCount(int id, int value) {
            event.putCount(id, value);
        }

        public void flush() {
            event.flush();
        }
    }
}
