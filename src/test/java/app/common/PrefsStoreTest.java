/*
 * Tests the file-backed preference store. Edits made through PrefsEditor are applied and written
 * in the background about 100 ms later. A store opened again with the same name reads back the
 * same values. A store opened for the first time copies the SharedPreferences file of the same
 * name, and the SDK's own store is loaded when the process starts.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
  private Context context;

  @Before
  public void setUp() throws Exception {
    context = RuntimeEnvironment.getApplication();
    Testing.awaitBackground();
  }

  private static void flush() throws Exception {
    // Edits are written 100 ms after the first one, in the background.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    Testing.awaitBackground();
  }

  @Test
  public void valuesSurviveRestartOfStore() throws Exception {
    PrefsEditor editor = new PrefsEditor(PrefsStore.open(context, "test_pref"));
    editor.putString("name", "snake").putLong("big", 1L << 40).putInt("count", 7)
        .putBoolean("on", true).putString("gone", "x").remove("gone");
    AppBrainPrefs.applyEdits(editor);
    flush();

    PrefsStore reopened = PrefsStore.open(context, "test_pref");
    assertEquals("snake", reopened.getString("name", null));
    assertEquals(1L << 40, reopened.getLong("big", 0));
    // getInt takes the default value first and the key second.
    assertEquals(7, reopened.getInt(0, "count"));
    // A boolean true reads back as the int 1.
    assertEquals(1, reopened.getInt(0, "on"));
    assertNull(reopened.getString("gone", null));
  }

  @Test
  public void firstOpenImportsSharedPreferences() throws Exception {
    context.getSharedPreferences("old_pref", 0).edit().putString("ref", "utm").putInt("n", 3)
        .commit();
    PrefsStore.open(context, "old_pref");
    flush();
    // Clearing the old SharedPreferences after the import shows that the values are read from the
    // store's own copy when it is opened again.
    context.getSharedPreferences("old_pref", 0).edit().clear().commit();

    PrefsStore reopened = PrefsStore.open(context, "old_pref");
    assertEquals("utm", reopened.getString("ref", null));
    assertEquals(3, reopened.getInt(0, "n"));
  }

  @Test
  public void sdkPrefsLoadedAtStart() throws Exception {
    PrefsStore sdk = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
    assertEquals(3, AppBrainPrefs.INSTANCE.state);
    // The stored "expbits" value equals the experiment bits currently in ExperimentBits.
    assertEquals(ExperimentBits.bits, sdk.getLong("expbits", 0));
  }
}
