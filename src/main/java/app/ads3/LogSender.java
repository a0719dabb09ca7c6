/*
 * Log-thread task that appends one finished entry to the debug log file, then rotates when the log
 * is too old or too large. If nothing has opened the log yet, it tries to reopen the existing file
 * first. Any failure reports the exception, deletes the file and turns logging off.
 */
package app.ads3;

import android.text.format.DateUtils;

import cmn.Analytics;
import logproto.LogEntry;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Objects;

public final class LogSender implements Runnable {
  public final LogEntry.Builder logEvent;
  public LogSender(LogEntry.Builder logEvent) {
    this.logEvent = logEvent;
  }

  @Override
  public void run() {
    // With fromSend true this can only reopen an existing file, never start a new one; if no log
    // is open afterwards, the entry is dropped.
    DebugLogger.openLog("from_send", true);
    if (DebugLogger.logOpen) {
      protolite.GeneratedMessageLite.Builder builder = logEvent;
      try {
        LogEntry entry = (LogEntry) builder.build();
        // The formatted text is not used.
        if (entry.counts.size() > 0) {
          entry.toString();
          Objects.toString(Collections.unmodifiableMap(entry.counts));
        } else {
          entry.toString();
        }
        byte[] entryBuffer = entry.toByteArray();
        // The file is opened in append mode, and each entry is written as a length-prefixed byte
        // array, the same framing openLog reads back for the first entry.
        try (FileOutputStream out = new FileOutputStream(DebugLogger.logFile, true)) {
          protolite.CodedOutputStream.OutputStreamEncoder output = new protolite.CodedOutputStream.OutputStreamEncoder(out, 4096);
          output.writeByteArrayNoTag(entryBuffer, entryBuffer.length);
          // The encoder's buffer is flushed to the file only when it holds bytes.
          if (output.position > 0) {
            output.flush();
          }
        }
        // Rotates when the log is over an hour old or the file exceeds 40000 bytes.
        if (System.currentTimeMillis() - DebugLogger.lastLogTime > DateUtils.HOUR_IN_MILLIS ||
            DebugLogger.logFile.length() > 40000) {
          DebugLogger.rotateLog();
        }
      } catch (Exception e) {
        Analytics.reportException("Exception during logging", e);
        DebugLogger.logFile.delete();
        DebugLogger.logOpen = false;
      }
    }
  }
}
