package app.common;

import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** Test helpers for the common layer's process-wide state. */
public final class Testing {
  /** Waits until the background pool has run every task handed to it so far. */
  public static void awaitBackground() throws Exception {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundTask.THREAD_POOL;
    int threads = pool.getMaximumPoolSize();
    // Once every thread waits at the barrier, all tasks queued before them have finished.
    CyclicBarrier barrier = new CyclicBarrier(threads + 1);
    for (int i = 0; i < threads; i++) {
      pool.execute(() -> {
        try {
          barrier.await(30, TimeUnit.SECONDS);
        } catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
    }
    barrier.await(30, TimeUnit.SECONDS);
  }

  /**
   * Points LifecycleActivity's preferences, bound once per process, at this test's application,
   * as a new process would.
   */
  public static void resetLifecyclePreferences() throws Exception {
    Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    unsafeField.setAccessible(true);
    sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
    Field prefs = LifecycleActivity.SharedPrefsHolder.class.getDeclaredField("prefs");
    unsafe.putObjectVolatile(unsafe.staticFieldBase(prefs), unsafe.staticFieldOffset(prefs),
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
  }
}
