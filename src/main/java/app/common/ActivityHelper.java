package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import cmn.UpdateCheck;

/**
 * Class for supporting some common activity behavior, like showing dialogs in
 * a kosher way, ...
 */
public final class ActivityHelper<T extends Activity & PreferenceHost> {

  /**
   * Empty implementation of the optional callbacks; subclasses implement
   * onPause and onResume.
   */
  public static abstract class LifecycleListenerAdapter implements
      LifecycleListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
    }

  }

  /**
   * LifecycleListener interface. Add it to {@link ActivityHelper} if you
   * want to get notified of activity lifecycle events.
   */
  public interface LifecycleListener {

    void onResume();

    void onPause();

    void onRestart();

    void onConfigurationChanged();

    void onStart();

    void onStop();

    void onDestroy();

    default void onActivityResult() {
    }

    /** Named apart from View.onSaveInstanceState, which a listening view already has. */
    default void onSaveState() {
    }

  }

  public static long sessionStartMillis;
  public static long lastActiveMillis;
  public static boolean updateRequired = false;

  // Whether android.os.AsyncTask has been loaded already.
  public static boolean asyncTaskChecked;
  /**
   * Clamping both times to now first keeps a clock moved backwards from leaving them in the
   * future. With the initial zeros the 30 minute test passes on the first call, so a session
   * starts then.
   */
  public static void updateSessionTimes() {
    long now = System.currentTimeMillis();
    sessionStartMillis = Math.min(now, sessionStartMillis);
    lastActiveMillis = Math.min(now, lastActiveMillis);
    // 30 * 60 * 1000 = 1,800,000 ms. For example, last active at 10:00 and now 10:31 starts a new
    // session, while now 10:29 continues the old one.
    if (now > lastActiveMillis + 30 * 60 * 1000) {
      // the last active time is more than 30 minutes ago, so start a new
      // session now
      sessionStartMillis = now;
    }
    lastActiveMillis = now;
  }

  public final T activity;
  public final HashSet<LifecycleListener> listeners =
      new HashSet<LifecycleListener>();
  public final boolean bridgeEnabled = true;
  public ActivityBridge bridge;
  // Weak references to the dialogs shown, dismissed in onDestroy.
  public ArrayList dialogs;
  // Whether the activity is between onCreate and onDestroy
  public boolean resumed;
  // Whether we have saved instance state
  public boolean hasSavedState;

  /**
   * @param activity The activity whose lifecycle this helper follows.
   */
  public ActivityHelper(T activity) {
    this.activity = activity;
  }

  /**
   * Returns a copy so listeners may add or remove listeners while being notified without breaking
   * the iteration.
   */
  public final Collection<LifecycleListener> getListeners() {
    if (listeners.isEmpty()) {
      return Collections.emptyList();
    } else {
      return new HashSet<LifecycleListener>(listeners);
    }
  }

  /**
   * Called from {@link Activity#onCreate(Bundle)}. This must be called before
   * other methods of this class are called.
   * 
   * @param savedState The saved state passed into onCreate.
   */
  public final void onCreate(Bundle savedState) {
    hasSavedState = savedState != null;
    resumed = true;
    if (!asyncTaskChecked) {
      // This loads android.os.AsyncTask early, on the main thread.
      try {
        Class.forName("android.os.AsyncTask");
      } catch (ClassNotFoundException e) {
        // ignore
      }
      asyncTaskChecked = true;
    }
    if (bridgeEnabled) {
      bridge = new ActivityBridge(activity);
    }
  }

  /**
   * Method equivalent to {@link Activity#onDestroy()}. Notifies the listeners
   * and dismisses the dialogs that are still showing.
   */
  public final void onDestroy() {
    resumed = false;
    // The snapshot is taken before clearing, so each listener gets onDestroy once and the set is
    // empty afterwards.
    Collection<LifecycleListener> toNotify = getListeners();
    listeners.clear();
    for (LifecycleListener listener : toNotify) {
      listener.onDestroy();
    }
    if (dialogs != null) {
      for (WeakReference r : (ArrayList<WeakReference>) dialogs) {
        DialogInterface d = (DialogInterface) r.get();
        // Cleared references and Dialogs no longer showing are skipped. Other DialogInterface
        // kinds are always dismissed.
        if (d == null || d instanceof Dialog && !((Dialog) d).isShowing()) {
          continue;
        }
        // A failure dismissing one dialog is ignored so the remaining ones are still dismissed.
        try {
          d.dismiss();
        } catch (Exception e) {
          // ignore
        }
      }
      dialogs.clear();
    }
  }

  /**
   * Actions taken when {@link Activity#onPause()} is called.
   */
  public final void onPause() {
    activity.getPreferences().edit();
    activity.onPauseHook();
    for (LifecycleListener listener : getListeners()) {
      listener.onPause();
    }
    updateSessionTimes();
  }

  /**
   * Methods taken when {@link Activity#onResume()} is called.
   */
  public final void onResume() {
    // updateRequired is static, so once the outdated dialog has been shown it is not shown again
    // in this process.
    if (!updateRequired) {
      Context context = activity;
      SharedPreferences preferences = activity.getPreferences();
      // If there is an update required preference and the current version is
      // too low, show the outdated dialog
      if (preferences.contains("minver")) {
        try {
          PackageInfo packageInfo =
              MarketUtils.getPackageManager().getPackageInfo(
                  context.getPackageName(), 0);
          int versionInt = packageInfo.versionCode;
          // The minimum version is stored as a decimal string and compared with this package's
          // versionCode.
          if (versionInt < Integer.parseInt(preferences.getString("minver", "0"))) {
            try {
              // The flag is set only after show returns, so a failed show is retried on the next
              // resume.
              showOutdatedDialog();
              updateRequired = true;
            } catch (Exception e) {
              // ignore
            }
          }
        } catch (PackageManager.NameNotFoundException e) {
          Preconditions.logError("Problem determining versionInt", e);
        }
      }
    }
    activity.getPreferences();
    activity.onResumeHook();
    for (LifecycleListener listener : getListeners()) {
      listener.onResume();
    }

    UpdateCheck updateChecker = new UpdateCheck(activity);
    boolean checkDue = true;
    try {
      // checkScheduled is read and set under the lock, so two concurrent resumes cannot both
      // schedule a check.
      UpdateCheck.lock.lock();
      if (!UpdateCheck.checking) {
        Context context = updateChecker.context;
        SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(context);
        long lastUpdateCheckTime = prefs.getLong("lastUpdateCheck", 0);
        long lastFailedCheckTime = prefs.getLong("lastFailedCheck", 0);
        long currentTime = System.currentTimeMillis();
        // Don't perform update check if an update check was done in the last 24
        // hours
        if (lastUpdateCheckTime < currentTime - 1000 * 60 * 60 * 24
            // Don't perform update check if there was already an update check
            // failure in the last 10 minutes.
            && lastFailedCheckTime < currentTime - 1000 * 60 * 10) {
          UpdateCheck.checking = true;
        } else {
          checkDue = false;
        }
      } else {
        checkDue = false;
      }
    } finally {
      UpdateCheck.lock.unlock();
    }
    // The checker is posted after the lock is released, so it never runs while this method holds
    // the lock.
    if (checkDue) {
      AppBrainPrefs.INSTANCE.runOnMain(new UpdateChecker(updateChecker));
    }
    updateSessionTimes();
  }

  /**
   * Shows a dialog telling the user that this version of the app is outdated.
   */
  public final void showOutdatedDialog() {
    ForceUpgradeClickListener handler = new ForceUpgradeClickListener(this);
    CloseClickListener closeHandler = new CloseClickListener(this);
    Dialog dialog =
        new AlertDialog.Builder(activity).setMessage(
            "This app is outdated. Please update to the latest version.")
            .setPositiveButton("Go to market page now", handler).setNegativeButton(
                "Quit", closeHandler).setCancelable(false).create();
    // The dialog is shown only between onCreate and onDestroy. It is held weakly, so the list
    // does not keep it alive.
    if (resumed) {
      if (dialogs == null) {
        dialogs = new ArrayList();
      }
      dialogs.add(new WeakReference(dialog));
      dialog.show();
    }
  }
}
