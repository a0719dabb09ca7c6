// Stand-in for the ad SDK's error reports to its server (1: the install referrer library is
// missing): they are kept in memory.
package app.ads3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ErrorReports {
    private static final ErrorReports INSTANCE = new ErrorReports();
    public final List<Report> sent = new CopyOnWriteArrayList<>();

    public static ErrorReports getInstance() {
        return INSTANCE;
    }

    public static Report create(int code) {
        return new Report(code);
    }

    public void send(Report report) {
        sent.add(report);
    }

    public static final class Report {
        public final int code;

        Report(int code) {
            this.code = code;
        }
    }
}
