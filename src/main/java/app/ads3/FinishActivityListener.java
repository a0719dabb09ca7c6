/*
 * Finishes the held activity when the interstitial it listens to is closed.
 */
package app.ads3;

import android.app.Activity;

import com.zalnonex.wordsnake.MainActivity;

import ads.interstitial.InterstitialManager;

public final class FinishActivityListener implements InterstitialManager.CloseListener {
  public final Activity activity;

  public FinishActivityListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClosed() {
    activity.finish();
  }
}
