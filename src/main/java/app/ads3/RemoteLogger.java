/*
 * Turns error reports into log events and queues them, unless tracking is disabled or the
 * "convoff" setting is nonzero.
 */
package app.ads3;

import app.ads.ErrorCallback;
import app.proto.LogEvent;

public final class RemoteLogger implements ErrorCallback {
  public static RemoteLogger instance;

  public static synchronized RemoteLogger getInstance() {
    if (instance == null) {
      instance = new RemoteLogger();
    }
    return instance;
  }

  @Override
  public final void onError(int severity, String message) {
    if (!SdkConfig.tracking.isEnabled() || RemoteSettings.getInt(0, "convoff") != 0) {
      return;
    }
    // The message is cut to its first 20 characters, so a 35-character message keeps only
    // characters 0 to 19.
    if (message.length() > 20) {
      message = message.substring(0, 20);
    }
    LogEvent.Builder builder = LogEvent.newBuilder();
    // Each field write sets its presence bit in bitField0_: bit 4 for the timestamp, bit 2 for the
    // severity.
    builder.copyOnWrite();
    LogEvent pending = builder.instance;
    pending.bitField0_ |= 4;
    pending.timestampMs_ = System.currentTimeMillis();
    builder.setMessage(message);
    builder.copyOnWrite();
    pending = builder.instance;
    pending.bitField0_ |= 2;
    pending.severity_ = severity;
    LogEvent event = builder.build();
    EventQueue queue = EventQueue.getInstance();
    // The event is queued on the queue's worker thread rather than on the caller's thread.
    EnqueueEventTask task = new EnqueueEventTask(queue, event, 10000L);
    queue.worker.post(task);
  }
}
