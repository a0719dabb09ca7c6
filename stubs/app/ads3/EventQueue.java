// Stand-in for the ad SDK's queue of remote log events: its worker thread takes the events in
// (EnqueueEventTask); they are kept in EventLogger's memory log.
package app.ads3;

import android.os.Handler;
import android.os.HandlerThread;

public final class EventQueue {
    private static EventQueue instance;
    public final Handler worker;

    private EventQueue() {
        HandlerThread thread = new HandlerThread("abq");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    public static synchronized EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }
}
