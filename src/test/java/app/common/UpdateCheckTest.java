/*
 * Tests the app update check. It runs when a LifecycleActivity subclass is set up, against a local
 * UpdateServer whose releases and settings each test fills in. A check stores the server's
 * settings and the time in the default preferences, and it offers a newer release in a dialog. No
 * check runs within 24 hours of the last one. A stored "minver" setting gates the app on a later
 * resume, and the gate's negative button finishes the activity.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import cmn.UpdateCheck;
import cmn.UpdateServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
  /** A screen of the app's LifecycleActivity kind. */
  public static final class Screen extends LifecycleActivity {
  }

  private SharedPreferences prefs;

  @Before
  public void setUp() throws Exception {
    Testing.awaitBackground();
    UpdateCheck.checking = false;
    // Starts the local server and points the checker at it, then clears what earlier tests put on
    // the server.
    UpdateCheck.baseUrl = UpdateServer.start();
    UpdateServer.releases.clear();
    UpdateServer.settings.clear();
    ActivityHelper.updateRequired = false;
    prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    // LifecycleActivity binds its preferences once per process, so they are pointed at this test's
    // application.
    Testing.resetLifecyclePreferences();
  }

  /**
   * Publishes one release for the app's package, with a message built from its version code.
   */
  private static void release(int versionCode, int popupId) {
    UpdateCheck.AppUpdate release = new UpdateCheck.AppUpdate();
    release.packageName = "com.zalnonex.wordsnake";
    release.versionCode = versionCode;
    release.popupId = popupId;
    release.message = "Version " + versionCode + " is out.";
    UpdateServer.releases.put("com.zalnonex.wordsnake", release);
  }

  private static ActivityController<Screen> resume() throws Exception {
    ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
    Testing.awaitBackground();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  @Test
  public void dailyCheckStoresSettingsAndOffersNewerVersion() throws Exception {
    release(2, 1);
    UpdateServer.settings.put("interstitial_pause", "30");
    resume();

    assertEquals("30", prefs.getString("interstitial_pause", null));
    // A finished check records when it ran.
    assertTrue(prefs.getLong("lastUpdateCheck", 0) > 0);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("New version available", shadowOf(dialog).getTitle().toString());
    assertEquals("Version 2 is out.", shadowOf(dialog).getMessage().toString());
    assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
  }

  @Test
  public void noCheckWithin24Hours() throws Exception {
    // The last check was one hour (3 600 000 ms) ago, inside the 24-hour window, so the server is
    // not asked for settings.
    prefs.edit().putLong("lastUpdateCheck", System.currentTimeMillis() - 3600_000L).commit();
    UpdateServer.settings.put("interstitial_pause", "30");
    resume();

    assertNull(prefs.getString("interstitial_pause", null));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void outdatedAppIsGated() throws Exception {
    // The release is version 1, so no newer-version dialog is offered.
    release(1, 0);
    UpdateServer.settings.put("minver", "2");
    ActivityController<Screen> screen = resume();
    assertEquals("2", prefs.getString("minver", null));
    // The "minver" setting is stored on this resume, but no gate is shown yet.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    // The next resume reads the stored minimum version and shows the outdated-app dialog.
    screen.pause().resume();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("This app is outdated. Please update to the latest version.",
        shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The negative button finishes the activity.
    assertTrue(screen.get().isFinishing());
  }
}
