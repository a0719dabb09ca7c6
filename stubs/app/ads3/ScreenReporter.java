// Stand-in for the ad SDK's screen reports to its ad server (1 shown first, 2 failed, 3 impression,
// 4 click or offer wall shown): they are kept in memory as {ad id, code} pairs.
package app.ads3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreenReporter {
    public static final List<int[]> reports = new CopyOnWriteArrayList<>();

    public static void report(int adId, int code) {
        reports.add(new int[] {adId, code});
    }
}
