/*
 * Optional debug log that records structured entries into a cache file and uploads that file from
 * time to time. LogEvent builds an entry on the caller's thread, and flush hands it to one
 * background HandlerThread, where LogSender appends it. openLog decides whether logging runs at
 * all, which happens only for a fixed list of package names, and writes a reopen_log or new_log
 * entry. rotateLog renames the file to a pending file and uploads it in a background task, waiting
 * longer after each failed try. installPreconditionHook also copies Preconditions messages into
 * the log.
 */
package app.ads3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.common.AppContext;
import app.common.AppProperties;
import app.common.BackgroundTask;
import app.common.Preconditions;
import cmn.Analytics;
import cmn.ServerConfig;
import logproto.LogEntry;
import logproto.LogUpload;
import logproto.LogUploadResponse;
import proto.LogLevel;
import proto.RequestInfo;
import remote.ServerException;
import rpc.RpcClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class DebugLogger {
  /**
   * Both files sit in the cache directory and are set together by the first openLog that passes
   * the package check; while they are null, rotateLog returns at once.
   */
  public static File logFile;
  public static File pendingFile;

  /**
   * Wall-clock start of the current log, read from the first entry when a file is reopened;
   * LogSender rotates once this is more than an hour old.
   */
  public static volatile long lastLogTime;

  /**
   * LogEvent builds an entry only while this is true, so every setter and flush on an event
   * created earlier does nothing.
   */
  public static volatile boolean logOpen;
  /**
   * Set by the first openLog that finds a context, even when the package check then fails, so
   * later openLog calls from LogSender return at once.
   */
  public static volatile boolean initialized;
  public static volatile boolean hooksInstalled;

  public static HandlerThread logThread;
  public static Handler logHandler;

  /**
   * lastRotateTime and rotateCount together form the upload back-off; a successful upload resets
   * both to zero.
   */
  public static long lastRotateTime;
  public static long rotateCount;

  /**
   * The event on this thread that has not been flushed yet, so that a newer event can flush it
   * instead of losing it.
   */
  public static final ThreadLocal<LogEvent> currentEvent = new ThreadLocal<>();

  public static final class LogEvent {
    public LogEntry.Builder entry;

    /**
     * When logging is off, entry stays null and the event is inert. The fields set here take bits
     * 1, 2, 4 and 0x10 of the presence mask, and the message takes 0x20.
     */
    public LogEvent(int priority, String type) {
      if (logOpen) {
        LogEntry.Builder builder = LogEntry.newBuilder();
        long elapsed = SystemClock.elapsedRealtime();
        long wall = System.currentTimeMillis();
        builder.copyOnWrite();
        builder.instance.bitField |= 1;
        builder.instance.timestamp = wall;
        builder.copyOnWrite();
        builder.instance.bitField |= 2;
        builder.instance.elapsedRealtime = elapsed;
        builder.copyOnWrite();
        builder.instance.bitField |= 4;
        builder.instance.level = LogLevel.toNumber(priority);
        builder.copyOnWrite();
        builder.instance.bitField |= 0x10;
        builder.instance.type = type;
        entry = builder;
        // An unflushed earlier event on this thread is sent first, with " -- forgotten log()"
        // added to its message, before this event becomes the current one.
        LogEvent old = currentEvent.get();
        if (old != null) {
          String message = old.entry.instance.message + " -- forgotten log()";
          old.entry.copyOnWrite();
          old.entry.instance.bitField |= 0x20;
          old.entry.instance.message = message;
          old.flush();
        }
        currentEvent.set(this);
      }
    }

    public void setMessage(String message) {
      if (entry != null) {
        entry.copyOnWrite();
        entry.instance.bitField |= 0x20;
        entry.instance.message = message;
      }
    }

    /**
     * The proto number of a count id (the count ids are an enum kept as ints), the same as its
     * value.
     */
    public static int countIdNumber(int id) {
      return id;
    }

    /**
     * The counts map is copied first if it is still immutable; value is then stored under id,
     * replacing any earlier value for that id.
     */
    public void putCount(int id, int value) {
      if (entry != null) {
        id = countIdNumber(id);
        entry.copyOnWrite();
        LogEntry message = entry.instance;
        protolite.MapFieldLite counts = message.counts;
        if (!counts.isMutable) {
          message.counts = counts.mutableCopy();
        }
        message.counts.put(id, value);
      }
    }

    /**
     * The post happens under the class lock, the same lock openLogAsync holds, so the log thread
     * is created only once. Clearing entry makes a second flush do nothing.
     */
    public void flush() {
      if (entry != null) {
        synchronized (DebugLogger.class) {
          startLogThread();
          logHandler.post(new LogSender(entry));
        }
        entry = null;
        currentEvent.remove();
      }
    }

    public void addStrings(List strings) {
      if (entry != null && strings != null) {
        entry.copyOnWrite();
        LogEntry message = entry.instance;
        protolite.Internal.LongList list = message.strings;
        if (!((protolite.AbstractProtobufList) list).isMutable) {
          message.strings = protolite.GeneratedMessageLite.mutableCopy(list);
        }
        protolite.AbstractMessageLite.addAll(strings, message.strings);
      }
    }
  }

  /**
   * Does nothing if the log is already open; otherwise the hook is installed and the thread
   * started before openLog is queued on that thread.
   */
  public static synchronized void openLogAsync(final String debugInfo) {
    if (!logOpen) {
      installPreconditionHook();
      startLogThread();
      logHandler.post(new Runnable() {
        @Override
        public void run() {
          openLog(debugInfo, false);
        }
      });
    }
  }

  /**
   * With fromSend true, this returns once initialized is set and never starts a new log, so only
   * an explicit open writes a new_log entry.
   */
  public static void openLog(String debugInfo, boolean fromSend) {
    if (fromSend && initialized) {
      return;
    }
    Context context = AppContext.context;
    if (context == null) {
      return;
    }
    initialized = true;
    String packageName = context.getPackageName();
    if (!"com.example.colortwister".equals(packageName) &&
        !"com.example.promotest".equals(packageName) &&
        !"com.example.square".equals(packageName) &&
        !"com.example.pipes".equals(packageName) &&
        !"com.sample.camerafx".equals(packageName)) {
      return;
    }
    if (logFile == null) {
      logFile = new File(context.getCacheDir(), "ab_dl");
      pendingFile = new File(context.getCacheDir(), "ab_dls");
    }
    // Check if we already have a log file, in which case we reopen it.
    if (logFile.exists()) {
      // The first length-prefixed entry gives the log's start time; if reading or parsing fails,
      // the file is deleted and a non-send open starts a fresh log below.
      FileInputStream in = null;
      try {
        try {
          in = new FileInputStream(logFile);
          protolite.CodedInputStream input = new protolite.CodedInputStream(in);
          byte[] data = input.readByteArray();
          lastLogTime = protolite.GeneratedMessageLite.parseFrom(LogEntry.DEFAULT_INSTANCE, data).timestamp;
          // This must come before the event is built, because LogEvent records nothing while
          // logOpen is false.
          logOpen = true;
          LogEvent logEvent = new LogEvent(11, "reopen_log");
          logEvent.setMessage(debugInfo);
          logEvent.putCount(4, 20240108);
          logEvent.flush();
        } catch (Exception e) {
          logFile.delete();
        }
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
          }
        }
      }
    }
    if (!logOpen && !fromSend) {
      lastLogTime = System.currentTimeMillis();
      logOpen = true;
      LogEvent logEvent = new LogEvent(11, "new_log");
      logEvent.setMessage(debugInfo);
      logEvent.putCount(4, 20240108);
      logEvent.flush();
    }
  }

  /**
   * Creates the thread and handler only while logHandler is null; the callers shown hold the class
   * lock.
   */
  public static void startLogThread() {
    if (logHandler == null) {
      logThread = new HandlerThread("abl");
      logThread.start();
      logHandler = new Handler(logThread.getLooper());
    }
  }

  public static synchronized void rotateLog() {
    if (logFile == null || AppProperties.instance == null ||
        !Config.isEnabled()) {
      return;
    }
    // Each further attempt waits another 30 seconds after the last one.
    if (SystemClock.elapsedRealtime() <
        lastRotateTime + rotateCount * 30000) {
      return;
    }
    // The check above uses the count before this increment. For example, after three tries
    // rotateCount is 3, so the next try must wait 90 seconds after the last one.
    lastRotateTime = SystemClock.elapsedRealtime();
    rotateCount++;
    try {
      // The rename's result is not checked. The start time restarts so that LogSender's age check
      // measures the next file.
      logFile.renameTo(pendingFile);
      lastLogTime = System.currentTimeMillis();
    } catch (Exception e) {
    }
    try {
      // Nothing is sent when no pending file exists after the rename.
      if (!pendingFile.exists()) {
        return;
      }
      final protolite.ByteString data;
      try (FileInputStream in = new FileInputStream(pendingFile)) {
        data = protolite.ByteString.readFrom(in);
      }
      // The read happens on this thread, but the network call runs as a background task; the whole
      // file goes as one LogUpload with detailed request info.
      BackgroundTask.execute(new Runnable() {
        @Override
        public void run() {
          ServerConfig.Builder httpOptions = new ServerConfig.Builder(
              "https://tracker-b.stats.example," +
              "https://tracker-c.stats.example");
          httpOptions.path = "/api/stats?action=";
          httpOptions.action = "server_debuglog";
          httpOptions.versionCode = 8112;
          httpOptions.secure = true;
          ServerConfig http = new ServerConfig(httpOptions);
          RpcClient rpcClient = new RpcClient(http);
          protolite.GeneratedMessageLite.Builder request = LogUpload.newBuilder();
          request.copyOnWrite();
          ((LogUpload) request.instance).bitField |= 1;
          ((LogUpload) request.instance).logData = data;
          RequestInfoBuilder infoBuilder = new RequestInfoBuilder();
          infoBuilder.includeDetails = true;
          RequestInfo requestInfo = infoBuilder.build(null, false);
          request.copyOnWrite();
          ((LogUpload) request.instance).info = requestInfo;
          ((LogUpload) request.instance).bitField |= 2;
          try {
            rpcClient.call(request.build(), LogUploadResponse.DEFAULT_INSTANCE);
            // Only a successful call deletes the pending file and clears the back-off, under the
            // same lock as rotateLog; after a failure both stay, so the next try waits longer.
            synchronized (DebugLogger.class) {
              pendingFile.delete();
              lastRotateTime = 0;
              rotateCount = 0;
            }
          } catch (IOException | ServerException e) {
            e.printStackTrace();
          }
        }
      });
    } catch (Exception e) {
      // A failure to read the pending file deletes it and turns logging off until the log is
      // opened again.
      Analytics.reportException("Exception reading log file", e);
      pendingFile.delete();
      logOpen = false;
    }
  }

  /**
   * Wraps the current Preconditions logger only once; the wrapper forwards each message to the
   * previous logger before logging it.
   */
  public static synchronized void installPreconditionHook() {
    if (!hooksInstalled) {
      hooksInstalled = true;
      Preconditions.Logger preconditionHook = new PreconditionLogHook(Preconditions.logger);
      Preconditions.logger = preconditionHook;
    }
  }

  public static final class PreconditionLogHook implements Preconditions.Logger {
    public final Preconditions.Logger next;
    public PreconditionLogHook(Preconditions.Logger next) {
      this.next = next;
    }

    @Override
    public void log(int severity, String message) {
      if (next != null) {
        next.log(severity, message);
      }
      // Severities 1, 2 and 3 map to levels 5, 4 and 3; any other severity is logged with level 0.
      int level = 0;
      switch (severity) {
        case 1:
          level = 5;
          break;
        case 2:
          level = 4;
          break;
        case 3:
          level = 3;
          break;
      }
      LogEvent logEvent = new LogEvent(level, "precondition");
      logEvent.setMessage(message);
      logEvent.flush();
    }
  }
}
