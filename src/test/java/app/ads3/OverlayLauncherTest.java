package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.common.Testing;

import host.GameActivityBaseTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OverlayLauncherTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Testing.awaitBackground();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void attachedHostOpensTheOverlayInterstitialOnceOnResume() {
        prefs.edit().putString("overlay", "{\"url\":\"interstitial://\",\"id\":1}").commit();
        ActivityController<GameActivityBaseTest.TestHost> host =
                Robolectric.buildActivity(GameActivityBaseTest.TestHost.class).create();
        OverlayLauncher.attach(host.get());
        host.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, prefs.getInt("o_last_id", -1));

        ShadowDialog.getLatestDialog().dismiss();
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
