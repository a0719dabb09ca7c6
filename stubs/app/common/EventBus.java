// Stand-in for the ad SDK's event bus: it keeps the listeners and handlers that start-up adds.
package app.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
  public static final EventBus INSTANCE = new EventBus();
  public final List<Object> listeners = new CopyOnWriteArrayList<>();
  public final List<Object> handlers = new CopyOnWriteArrayList<>();

  public void addListener(Object listener) {
    listeners.add(listener);
  }

  public void addHandler(Object handler) {
    handlers.add(handler);
  }
}
