package app.ads3;

import android.app.Activity;
import android.os.Bundle;

import app.common.UiUtils;

import com.appbrain.AppBrainActivity;

public final class FragmentShower implements Runnable {
  public final Activity activity;
  public final Bundle args;

  public FragmentShower(Activity activity, Bundle args) {
    this.activity = activity;
    this.args = args;
  }

  /**
   * Shows the args as a dialog fragment. If the activity is gone or the show throws, the same args
   * go to AppBrainActivity.start.
   */
  @Override
  public void run() {
    if (!UiUtils.isActivityGone(activity)) {
      AdDialogFragment fragment = new AdDialogFragment();
      fragment.setArguments(args);
      try {
        fragment.show(activity.getFragmentManager(), "AppBrainFragment");
        return;
      } catch (IllegalStateException ignored) {
      }
    }
    AppBrainActivity.start(activity, args);
  }
}
