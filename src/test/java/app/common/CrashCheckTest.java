/*
 * Tests the crash report flow. A trace is stored with CrashLock.write(), and initializing the SDK
 * core then starts ExCatchActivity to offer sending it. Send uploads the trace to the test
 * ReportServer and clears the stored entries. Ticking remember and cancelling saves the choice, so
 * later traces are dropped without an offer, and the log activity shows a stored trace.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.ads3.AppBrainCore;

import cmn.CrashLock;
import cmn.ExCatchActivity;
import cmn.ExCatchLogActivity;
import cmn.ReportServer;

import com.zalnonex.wordsnake.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashCheckTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    Testing.awaitBackground();
    shadowOf(Looper.getMainLooper()).idle();
    // Forgets activities started by setup or by earlier tests, so start() returns only the one
    // started by initialize.
    shadowOf(app).clearNextStartedActivities();
    ReportServer.received.clear();
  }

  private Intent start() throws Exception {
    // Initializing is where stored traces are checked and the offer screen may be started.
    AppBrainCore.INSTANCE.initialize(app, false);
    Testing.awaitBackground();
    shadowOf(Looper.getMainLooper()).idle();
    // Returns null when no activity was started.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void traceOffersReportAndSendUploadsIt() throws Exception {
    CrashLock.write(new IllegalStateException("boom"));
    Intent offer = start();
    assertEquals(ExCatchActivity.class.getName(), offer.getComponent().getClassName());

    ExCatchActivity screen = Robolectric.buildActivity(ExCatchActivity.class, offer).setup().get();
    screen.findViewById(R.id.excatch_send_button).performClick();
    Testing.awaitBackground();
    // Sending finishes the screen. The upload runs in the background, so the test waits for it
    // before checking the server.
    assertTrue(screen.isFinishing());
    assertEquals(1, ReportServer.received.size());
    assertTrue(ReportServer.received.get(0).contains("IllegalStateException: boom"));
    assertTrue(CrashLock.readEntries().isEmpty());
  }

  @Test
  public void rememberedDontSendDropsLaterTraces() throws Exception {
    CrashLock.write(new IllegalStateException("first"));
    ExCatchActivity screen = Robolectric.buildActivity(ExCatchActivity.class, start()).setup().get();
    screen.findViewById(R.id.excatch_remember_box).performClick();
    screen.findViewById(R.id.excatch_cancel_button).performClick();
    // The remembered cancel is saved as choice 2 in the default preferences.
    assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app)
        .getInt("excatch_saved_choice", 0));

    CrashLock.write(new IllegalStateException("second"));
    // With the choice remembered, no offer starts and the new trace is removed without being
    // uploaded.
    assertNull(start());
    assertTrue(CrashLock.readEntries().isEmpty());
    assertTrue(ReportServer.received.isEmpty());
  }

  @Test
  public void logScreenShowsStoredTrace() throws Exception {
    CrashLock.write(new IllegalStateException("shown"));
    ExCatchLogActivity log = Robolectric.setupActivity(ExCatchLogActivity.class);
    Testing.awaitBackground();
    shadowOf(Looper.getMainLooper()).idle();
    TextView text = log.findViewById(R.id.excatch_log_text);
    assertTrue(text.getText().toString().contains("IllegalStateException: shown"));
  }
}
