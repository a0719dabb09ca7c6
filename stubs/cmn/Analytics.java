// Stand-in for the ad SDK's crash and error reporter: crash traces are sent to ReportServer or
// dropped as the user chose; warnings and errors go to the log.
package cmn;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Analytics {
  private static final String TAG = "cmn.Analytics";
  /** True while one send of the crash reports runs. */
  public static final AtomicBoolean sending = new AtomicBoolean();

  private Analytics() {
  }

  /** Sends each stored trace and deletes it once sent; remembered marks the saved choice. */
  public static void sendReports(boolean remembered) throws IOException {
    for (CrashLock.Entry entry : CrashLock.readEntries()) {
      byte[] data = entry.data.clone();
      for (int i = 0; i < data.length; i++) {
        data[i] ^= (byte) 0xFF;
      }
      ReportServer.upload("crash&remembered=" + remembered + "\n"
          + new String(data, StandardCharsets.UTF_8));
      CrashLock.delete(entry);
    }
  }

  /** The user declined to send the stored traces: they are dropped. */
  public static void markDismissed() {
    try {
      for (CrashLock.Entry entry : CrashLock.readEntries()) {
        CrashLock.delete(entry);
      }
    } catch (IOException e) {
      Log.w(TAG, "Couldn't drop crash reports", e);
    }
  }

  /** Reached when the saved choice is never to send: the traces are dropped without asking. */
  public static void showDialog() {
    markDismissed();
  }

  public static void report(String data, Throwable t) {
    ReportServer.upload(t == null ? data : data + "\n" + Log.getStackTraceString(t));
  }

  public static void warn(String message, Throwable t) {
    Log.w(TAG, message, t);
  }

  public static void logError(String message, Throwable t) {
    Log.e(TAG, message, t);
  }

  /** The ad SDK's analytics log: events by level and name, written to the log. */
  public interface Logger {
    void log(int level, String event);
  }

  public static Logger getLogger() {
    return (level, event) -> Log.i(TAG, "event " + level + " " + event);
  }

  public static void reportException(String message, Throwable t) {
    Log.e(TAG, message, t);
  }
}
