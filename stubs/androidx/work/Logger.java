// Stand-in for WorkManager's logger, for alarm/AlarmScheduler, whose log calls carry no message:
// nothing is logged.
package androidx.work;

public final class Logger {
  private static final Logger INSTANCE = new Logger();

  public static String tagWithPrefix(String tag) {
    return "WM-" + tag;
  }

  public static Logger get() {
    return INSTANCE;
  }

  public void debug() {
  }
}
