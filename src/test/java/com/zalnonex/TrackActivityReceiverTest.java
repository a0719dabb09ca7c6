/*
 * Sends TrackActivityReceiver a broadcast that wraps a view intent with a "min_version" extra and
 * checks what it starts: a min_version above the app's version code opens the store listing for
 * the app with a please-update toast, while one equal to it opens the wrapped intent as a new
 * task.
 */
package com.zalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.common.AppProperties;

import com.zalnonex.wordsnake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackActivityReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/news"));

  /**
   * Idling delivers the broadcast to the receiver; the activity it started is then read from the
   * application.
   */
  private Intent click(int minVersion) {
    app.sendBroadcast(new Intent(app, TrackActivityReceiver.class)
        .putExtra(Intent.EXTRA_INTENT, page).putExtra("min_version", minVersion));
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void belowMinimumVersionOpensTheStore() {
    // One above this build's version code, so the build counts as too old.
    Intent started = click(AppProperties.get().versionCode + 1);
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertTrue(started.getDataString().startsWith("market://details?id=com.zalnonex.wordsnake&"));
    assertEquals(app.getString(R.string.please_update), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void atMinimumVersionOpensTheWrappedIntent() {
    Intent started = click(AppProperties.get().versionCode);
    assertEquals(page.getData(), started.getData());
    // NEW_TASK is needed because the receiver starts the activity from a non-activity context.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }
}
