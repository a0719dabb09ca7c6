package cmn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import app.common.AppContext;
import app.common.Preconditions;
import app.common.AppBrainPrefs;

/**
 * Stores the install referrer string the first time it is received.
 */
public class ReferrerReceiver extends BroadcastReceiver {

  private static final String REF_KEY = "cmn.refkey";

  private static Runnable onReceived;

  /** Returns the referrer key from the shared preferences. */
  public static String retrieve() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    return prefs.getString(REF_KEY, null);
  }

  /** Sets the runnable to be run when the referrer key is set. */
  public static void setOnReceivedRunnable(Runnable runnable) {
    Preconditions.checkArgumentWarn("onReceived can only be set once", onReceived == null);
    onReceived = runnable;
  }

  /** Saves the referrer key to the default shared preferences. */
  public static void setReferrer(String referrerStr) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    Editor editor = prefs.edit();
    editor.putString(REF_KEY, referrerStr);
    AppBrainPrefs.applyEdits(editor);
    if (onReceived != null) {
      onReceived.run();
    }
  }

  @Override
  public void onReceive(Context unused, Intent intent) {
    String referrerStr = intent.getStringExtra("referrer");
    if (referrerStr != null && retrieve() == null) {
      setReferrer(referrerStr);
    }
  }
}
