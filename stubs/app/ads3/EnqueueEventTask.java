// Stand-in for the ad SDK's hand-over of a log event to its queue; the event joins EventLogger's
// memory log (the send delay has no server to wait for).
package app.ads3;

import app.proto.LogEvent;

public final class EnqueueEventTask implements Runnable {
    public final LogEvent event;

    public EnqueueEventTask(EventQueue queue, LogEvent event, long delayMillis) {
        this.event = event;
    }

    @Override
    public void run() {
        EventLogger.INSTANCE.events.add(event);
    }
}
