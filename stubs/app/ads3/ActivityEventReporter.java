// Stand-in for the ad SDK's activity reports to its ad server (type 1: an activity started, with
// the time away): they are kept in memory.
package app.ads3;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityEventReporter {
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public void report(Activity activity, int type, BackgroundTimeCallback callback) {
        reports.add(type + " " + activity.getClass().getName() + " " + callback.backgroundMillis);
    }

    public static final class Holder {
        public static final ActivityEventReporter INSTANCE = new ActivityEventReporter();
    }
}
