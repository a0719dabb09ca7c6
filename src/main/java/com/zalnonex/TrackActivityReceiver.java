/*
 * Handles a notification tap: if the app is older than the requested minimum version it shows an
 * update prompt and opens the store, otherwise it launches the wrapped intent; either way an
 * analytics event records the branch.
 */
package com.zalnonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import app.common.AppProperties;
import app.common.MarketUtils;

import com.zalnonex.wordsnake.R;

import analytics.Analytics;

public class TrackActivityReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    Parcelable p = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    if (p == null) {
      return;
    }
    // Only an embedded Intent can be launched, so other parcelables are ignored.
    if (!(p instanceof Intent)) {
      return;
    }
    // A missing label becomes the text "null" rather than a null argument.
    final String label = String.valueOf(intent.getStringExtra("label"));
    // Without the extra the minimum is 0, so any non-negative version code takes the open branch.
    final int minVersion = intent.getIntExtra("min_version", 0);
    if (AppProperties.get().versionCode < minVersion) {
      Toast.makeText(context, R.string.please_update, Toast.LENGTH_LONG).show();
      MarketUtils.openStore(context, AppProperties.get().packageName, "gcm-notification");
      Analytics.trackEvent("notification", "googleplay", label, 1L);
    } else {
      Analytics.trackEvent("notification", "open", label, 1L);
      Intent openIntent = (Intent) p;
      // Starting an activity from a receiver's context needs a new task.
      openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(openIntent);
    }
  }
}
