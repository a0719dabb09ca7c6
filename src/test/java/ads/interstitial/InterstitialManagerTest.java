/*
 * Drives InterstitialManager under Robolectric through the exit placement. Each test writes a
 * config string to the interstitial_exit preference and creates the interstitial. It then steps
 * the main looper until the state reaches READY or ERROR, shows the ad, and presses Close on the
 * latest dialog. setUp clears the static creators, config cache, activity tracker and the fake
 * server's configs, so no test inherits another's state. The closed counter records each call of
 * the close listener, and the appbrain tests count AdServer.requests to tell a server fetch from a
 * stored config.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import app.ads3.ActivityTracker;
import app.ads3.AdServer;
import app.ads3.RemoteSettings;
import app.common.ActivityHelper;
import app.common.Testing;
import app.proto.MediationAd;
import app.proto.MediationConfig;

import java.util.function.BooleanSupplier;

import mediation.interstitial.MediationConfigCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import proto.PrefEntry;
import proto.PrefUpdate;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    /**
     * A one-element array so the lambda below can increment it; it starts at 0 in each test
     * because JUnit makes a new instance per test method.
     */
    private final int[] closed = {0};
    private final InterstitialManager.CloseListener listener = () -> closed[0]++;
    private SharedPreferences prefs;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Testing.awaitBackground();
        // These statics outlive a single test in the same JVM, so they are nulled here; the last
        // test nulls two of them again mid-way to act as a fresh process start.
        InterstitialManager.creators = null;
        MediationConfigCache.instance = null;
        ActivityTracker.instance = null;
        AdServer.configs.clear();
        // A session that began ten minutes ago, the user active now.
        long now = System.currentTimeMillis();
        ActivityHelper.sessionStartMillis = now - 600_000;
        ActivityHelper.lastActiveMillis = now;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private InterstitialManager.InterstitialData createExit(String config) {
        // commit writes synchronously, unlike apply, so createInterstitial reads the new value on
        // the next line.
        prefs.edit().putString("interstitial_exit", config).commit();
        return InterstitialManager.createInterstitial(activity, InterstitialManager.InterstitialLocation.EXIT);
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private static void await(BooleanSupplier condition) {
        // A ten-second bound; once it passes, the loop stops and the final assert fails the test
        // instead of spinning forever.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            // idle runs only the tasks already due on the main looper, where the background load
            // posts its results, and yield gives the background threads a turn.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether the ad SDK's interstitial holds a loaded mediated ad. */
    private static boolean mediatedAdLoaded(InterstitialManager.InterstitialData data) {
        // The cast to AppBrainData throws for any other kind of data, so only the appbrain tests
        // call this.
        app.ads3.InterstitialManager manager = (app.ads3.InterstitialManager)
                ((AppBrainCreator.AppBrainData) data).builder.lazyState.get();
        // A pending ad whose request queue holds a current entry counts as loaded.
        return manager.pendingAd != null && manager.pendingAd.requestQueue.current != null;
    }

    /** Presses Close on the ad shown. */
    private static void closeAd() {
        // The shown ad is the newest dialog, and the Close control is the second child of the
        // first view under its content.
        Dialog ad = ShadowDialog.getLatestDialog();
        ViewGroup content = ad.getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Idling runs the close handling posted to the main looper, so the listener count is
        // already updated when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void admobExitLoadsAndCallsTheCloseListenerOnceClosed() {
        InterstitialManager.InterstitialData data = createExit("admob/exit-unit");
        assertTrue(data instanceof AdMobCreator.AdMobData);
        // show is called only after the load reports READY.
        await(() -> data.state == InterstitialManager.InterstitialState.READY);

        InterstitialManager.show(activity, data, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The listener is not called while the ad is still on screen.
        assertEquals(0, closed[0]);

        closeAd();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, closed[0]);
    }

    @Test
    public void noneClosesAtOnce() {
        // The none config makes createInterstitial return null, and show with null data calls the
        // listener at once without opening any dialog.
        assertNull(createExit("none"));
        InterstitialManager.show(activity, null, listener);
        assertEquals(1, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondShowWithinThePauseIsHeldBack() {
        InterstitialManager.InterstitialData first = createExit("admob/exit-unit");
        await(() -> first.state == InterstitialManager.InterstitialState.READY);
        InterstitialManager.show(activity, first, listener);
        closeAd();
        // Kept so the test can show later that no new dialog appeared.
        Dialog shown = ShadowDialog.getLatestDialog();

        // Uses the config that createExit left in prefs.
        InterstitialManager.InterstitialData second = InterstitialManager.createInterstitial(
                activity, InterstitialManager.InterstitialLocation.EXIT);
        await(() -> second.state == InterstitialManager.InterstitialState.READY);
        InterstitialManager.show(activity, second, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The second show calls the listener, bringing the count to 2, yet no new dialog opens and
        // the second interstitial stays READY, so its ad was not used.
        assertEquals(2, closed[0]);
        assertEquals(shown, ShadowDialog.getLatestDialog());
        assertEquals(InterstitialManager.InterstitialState.READY, second.state);
    }

    /** The ad server's config for the default ad id, and remote settings that let that id mediate. */
    private static void serve(MediationAd... ads) {
        MediationConfig config = new MediationConfig();
        config.bitField0_ = 2;
        config.ttlSeconds = 3600;
        for (MediationAd ad : ads) {
            config.networks.add(ad);
            config.weights.add(1f);
        }
        AdServer.configs.put(0, config);
        PrefEntry entry = new PrefEntry();
        entry.bitField0_ = 3;
        entry.key_ = "medadids";
        entry.value_ = "DEFAULT";
        PrefUpdate update = new PrefUpdate();
        update.resetLookup_ = true;
        update.intEntries_.add(entry);
        // Every test that calls serve applies this before createExit, so the setting is in place
        // when the interstitial loads.
        RemoteSettings.Holder.INSTANCE.applyUpdate(update);
    }

    @Test
    public void appbrainExitFailsWhenTheServersConfigHasNoAds() {
        // With no ads, networks and weights are both empty, and the load ends in ERROR instead of
        // READY.
        serve();
        InterstitialManager.InterstitialData data = createExit("appbrain/maybe");
        await(() -> data.state == InterstitialManager.InterstitialState.ERROR);
    }

    @Test
    public void appbrainExitLoadsTheMediatedAdOfTheServersConfigKeptForTheNextStart() {
        // One ad of the SDK's own network (type 2).
        MediationAd ad = new MediationAd();
        ad.flags = 1 | 2;
        ad.network = 2;
        ad.primaryAdUnitId = "exit-unit";
        serve(ad);
        // The count before loading, so the test can check that exactly one server request follows.
        int requests = AdServer.requests.size();

        InterstitialManager.InterstitialData data = createExit("appbrain/maybe");
        await(() -> data.state == InterstitialManager.InterstitialState.READY);
        assertEquals(requests + 1, AdServer.requests.size());
        assertTrue(mediatedAdLoaded(data));

        InterstitialManager.show(activity, data, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeAd();
        assertEquals(1, closed[0]);

        // The next process start loads with the stored config, without asking the server.
        MediationConfigCache.instance = null;
        // With the cache instance and creators cleared, READY can come only from the stored
        // config, and the unchanged request count below shows the server was not asked again.
        InterstitialManager.creators = null;
        InterstitialManager.InterstitialData next = createExit("appbrain/maybe");
        await(() -> next.state == InterstitialManager.InterstitialState.READY);
        assertTrue(mediatedAdLoaded(next));
        assertEquals(requests + 1, AdServer.requests.size());
    }
}
