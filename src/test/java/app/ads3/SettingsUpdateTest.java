/*
 * A server settings update is applied to the interstitial setup: an "intldint" entry of 30 is
 * added to the server's settings, SettingsUpdateTask runs, and the test checks that the
 * interstitial manager's minimum interval becomes 30 000 ms. tearDown puts back empty settings so
 * the entry does not reach other tests.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;

import app.ads.AdManager;
import app.ads.InterstitialBuilder;
import app.common.Testing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.PrefEntry;
import proto.PrefUpdate;

@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateTest {
    @Before
    public void setUp() throws Exception {
        Testing.awaitBackground();
    }

    @After
    public void tearDown() {
        AdServer.settings = new PrefUpdate();
    }

    @Test
    public void settingsUpdateFromTheServerChangesTheInterstitialInterval() {
        PrefEntry entry = new PrefEntry();
        // The value 3 sets the two low presence bits, so the entry counts as having both its key
        // and its value.
        entry.bitField0_ = 3;
        entry.key_ = "intldint";
        entry.value_ = "30";
        AdServer.settings.intEntries_.add(entry);

        // The task runs on the calling thread, so the new interval can be read right after it.
        new SettingsUpdateTask().run();

        InterstitialManager manager =
                (InterstitialManager) new InterstitialBuilder(new AdManager()).lazyState.get();
        // A value of 30 seconds becomes 30 000 ms in the options.
        assertEquals(30_000L, manager.options.minInterval);
    }
}
