/*
 * Tests BannerView from app.ads2 inside a libGDX Android host activity under Robolectric. setUp
 * empties the shared SettingsCache singleton's providers and settings and zeroes its last fetch
 * time. start builds and sets up the host, then adds a full-width banner, and awaitAd steps the
 * main looper until the background load has added a child. One test sets a provider and banner
 * settings through preferences and checks the timed reload. The other pauses the activity and
 * checks that nothing loads until it resumes.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplicationTest;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {
    private ActivityController<AndroidApplicationTest.TestHost> host;
    private BannerView banner;

    @Before
    public void setUp() {
        SettingsCache.INSTANCE.providers.clear();
        SettingsCache.INSTANCE.settings.clear();
        SettingsCache.INSTANCE.lastFetchTime = 0;
    }

    private void start() {
        host = Robolectric.buildActivity(AndroidApplicationTest.TestHost.class).setup();
        banner = new BannerView(host.get());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width banner whose height
        // wraps its content.
        host.get().addContentView(banner, new android.widget.FrameLayout.LayoutParams(-1, -2));
    }

    /** Runs the main looper until the background load has put an ad in the banner. */
    private View awaitAd() {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (banner.getChildCount() == 0 && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Returns null when no ad arrives within ten seconds, since getChildAt returns null for a
        // missing index.
        return banner.getChildAt(0);
    }

    @Test
    public void loadsThePrefsProvidersAdAndReloadsAfterTheRefreshTime() {
        // scmpconf gives one weighted provider, a custom event of class
        // adnetwork.PlaceholderBanner with weight 1, and scmset sets refresh 30 and height 60; the
        // height is read back below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("scmpconf", "{\"type\":\"weighted\",\"pw\":[1],\"pconf\":"
                        + "[{\"type\":\"customevent\",\"clazz\":\"adnetwork.PlaceholderBanner\"}]}")
                .putString("scmset", "{\"refresh\":30,\"height\":60}").commit();
        start();
        View first = awaitAd();
        assertEquals("Ad", ((TextView) first).getText().toString());
        assertNotNull(banner.adHolder);
        assertEquals(60, banner.settings.height);

        // Moving the looper clock 30 seconds, matching refresh 30, lets the reload fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        View second = awaitAd();
        assertNotNull(second);
        assertNotSame(first, second);
        // The new ad replaces the old one instead of being added beside it.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void manifestProviderPausedWithTheActivityLoadsNothingUntilResumed() {
        start();
        assertTrue(awaitAd() instanceof TextView);
        host.pause();
        assertTrue(banner.paused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After 60 seconds paused there is no load task and the banner holds no view.
        assertNull(banner.loadTask);
        assertEquals(0, banner.getChildCount());

        host.resume();
        assertNotNull(awaitAd());
    }
}
