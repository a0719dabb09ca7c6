/*
 * Runnable that shows an alert as a dialog fragment on an activity, once per alert id. It does
 * nothing for a gone activity and flushes pending fragment transactions. It then adds an
 * AlertDialogFragment carrying the serialized alert, but only when no fragment with that alert's
 * tag exists.
 */
package app.ads3;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.AppAlert;

public final class AlertDialogShower implements Runnable {
  public final Activity activity;
  public final AppAlert alert;

  public AlertDialogShower(Activity activity, AppAlert alert) {
    this.activity = activity;
    this.alert = alert;
  }

  @Override
  public void run() {
    if (UiUtils.isActivityGone(activity)) {
      return;
    }
    FragmentManager manager = activity.getFragmentManager();
    try {
      // The flush lets the tag lookup see a fragment added by an earlier transaction that has not
      // run yet, so the same alert is not added twice; if the flush throws, a warning is logged
      // and nothing is shown.
      manager.executePendingTransactions();
    } catch (RuntimeException e) {
      Preconditions.logWarning("appalertdialog executept", e);
      return;
    }
    // The tag is the fixed prefix followed by the alert id, so an alert with id 7 gets a tag
    // ending in "AppAlertDialogManager7".
    String tag = "appbrain.internal.AppAlertDialogManager" + alert.id;
    Fragment existingFragment = manager.findFragmentByTag(tag);
    if (existingFragment == null) {
      Bundle args = new Bundle();
      args.putByteArray("Alert", alert.toByteArray());
      Fragment newFragment = new AlertDialogFragment();
      newFragment.setArguments(args);
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(newFragment, tag);
      try {
        // Allowing state loss lets the commit go through after the activity has saved its state;
        // an IllegalStateException is swallowed, and the dialog is then not shown.
        transaction.commitAllowingStateLoss();
      } catch (IllegalStateException e) {
      }
    }
  }
}
