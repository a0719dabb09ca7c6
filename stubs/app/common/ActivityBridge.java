// Stand-in for the ad SDK's activity bridge, which ActivityHelper makes for each activity and
// nothing else reads.
package app.common;

import android.app.Activity;

public final class ActivityBridge {
  public ActivityBridge(Activity activity) {
  }
}
