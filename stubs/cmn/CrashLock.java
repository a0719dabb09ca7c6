// Stand-in for the ad SDK's crash catcher store: an uncaught exception leaves its stack trace in
// files/<time>.trace (bytes inverted), until the report is sent or dismissed. Its class is the
// lock of the trace files.
package cmn;

import android.util.Log;

import app.common.AppContext;
import app.common.TraceFileFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashLock {
  private static boolean installed;

  private CrashLock() {
  }

  public static final class Entry {
    public final File file;
    public final byte[] data;

    public Entry(File file, byte[] data) {
      this.file = file;
      this.data = data;
    }
  }

  /** Writes a trace for every uncaught exception, then hands it on. */
  public static synchronized void install() {
    if (installed) {
      return;
    }
    installed = true;
    final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      try {
        write(e);
      } catch (Throwable t) {
        Log.w("CrashLock", "Couldn't write trace", t);
      }
      if (next != null) {
        next.uncaughtException(thread, e);
      } else {
        System.err.print("Exception in thread \"" + thread.getName() + "\" ");
        e.printStackTrace();
      }
    });
  }

  public static void write(Throwable e) throws IOException {
    StringWriter trace = new StringWriter();
    e.printStackTrace(new PrintWriter(trace));
    byte[] data = trace.toString().getBytes(StandardCharsets.UTF_8);
    for (int i = 0; i < data.length; i++) {
      data[i] ^= (byte) 0xFF;
    }
    synchronized (CrashLock.class) {
      File file = new File(AppContext.get().getFilesDir(), System.currentTimeMillis() + ".trace");
      try (FileOutputStream out = new FileOutputStream(file)) {
        out.write(data);
      }
    }
  }

  /** The stored traces, oldest first. */
  public static List<Entry> readEntries() throws IOException {
    List<Entry> entries = new ArrayList<>();
    synchronized (CrashLock.class) {
      File[] files = AppContext.get().getFilesDir().listFiles(new TraceFileFilter());
      if (files != null) {
        Arrays.sort(files);
        for (File file : files) {
          entries.add(new Entry(file, Files.readAllBytes(file.toPath())));
        }
      }
    }
    return entries;
  }

  public static void delete(Entry entry) {
    synchronized (CrashLock.class) {
      entry.file.delete();
    }
  }
}
