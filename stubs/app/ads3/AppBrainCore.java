// Stand-in for the ad SDK's core. Its start-up is the common layer's: the app context and
// properties, the prefs store loaded in the background, the crash catcher and the crash check;
// once the store is loaded, the remote settings are fetched (SettingsUpdateTask).
package app.ads3;

import android.content.Context;

import app.common.AppBrainPrefs;
import app.common.AppContext;
import app.common.AppProperties;
import app.common.BackgroundTask;
import app.common.CrashCheckTask;
import app.common.InitTask;

import cmn.CrashLock;

public final class AppBrainCore {
  public static final AppBrainCore INSTANCE = new AppBrainCore();
  private volatile boolean initialized;

  public boolean isInitialized() {
    return initialized;
  }

  /** Runs in each process before its first screen or receiver; the flag changes nothing here. */
  public synchronized void initialize(Context context, boolean flag) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    AppContext.context = app;
    AppContext.density = app.getResources().getDisplayMetrics().density;
    AppBrainPrefs prefs = AppBrainPrefs.INSTANCE;
    prefs.context = app;
    if (prefs.state == 1) {
      prefs.state = 2;
      BackgroundTask.execute(new InitTask(prefs));
      prefs.runOnMain(new SettingsUpdateTask());
    }
    AppProperties.instance = new AppProperties();
    CrashLock.install();
    BackgroundTask.execute(new CrashCheckTask());
    initialized = true;
  }
}
