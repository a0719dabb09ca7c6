package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.AdManager;
import app.common.Testing;
import app.proto.EventSource;
import app.requests.Request;

import com.appbrain.AppBrainActivity;

import com.badlogic.gdx.backends.android.AndroidApplicationTest;

import java.io.ByteArrayInputStream;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OverlayLauncherTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Drains background tasks left by earlier tests so their writes cannot land in this test.
        Testing.awaitBackground();
        // Null makes the discarded alert ids load again from storage rather than from what an
        // earlier test left in memory.
        DiscardedAlerts.discardedIds = null;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A host with the overlay attached, resumed with the given overlay setting. */
    private ActivityController<AndroidApplicationTest.TestHost> resumeWithOverlay(String overlay) {
        // commit() writes synchronously, so the setting is in place before the host resumes.
        prefs.edit().putString("overlay", overlay).commit();
        ActivityController<AndroidApplicationTest.TestHost> host =
                Robolectric.buildActivity(AndroidApplicationTest.TestHost.class).create();
        // Attaching between create() and start() lets the launcher see this host's first resume.
        OverlayLauncher.attach(host.get());
        host.start().resume().visible();
        // The overlay is opened from a posted main-thread message, so the looper must run before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static OfferwallFragment offerwall(ActivityController<AndroidApplicationTest.TestHost> host) {
        // The offerwall runs inside the dialog fragment tagged "AppBrainFragment". Its session
        // screen is cast to OfferwallFragment, and the cast throws if the overlay opened something
        // else.
        AdDialogFragment dialog = (AdDialogFragment)
                host.get().getFragmentManager().findFragmentByTag("AppBrainFragment");
        return (OfferwallFragment) dialog.session.screen;
    }

    @Test
    public void attachedHostOpensTheOverlayInterstitialOnceOnResume() {
        ActivityController<AndroidApplicationTest.TestHost> host =
                resumeWithOverlay("{\"url\":\"interstitial://\",\"id\":1}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, prefs.getInt("o_last_id", -1));

        ShadowDialog.getLatestDialog().dismiss();
        // A second resume with the same stored id must not open the overlay again, so only the
        // first dialog is counted.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void overlayOfferwallLinkOpensTheOfferwallWithTheEncodedRequestOnce() throws Exception {
        ActivityController<AndroidApplicationTest.TestHost> host =
                resumeWithOverlay("{\"url\":\"offerwall://\",\"id\":2}");
        OfferwallFragment screen = offerwall(host);
        // The offerwall builds its URL in the background, so the test waits for that work and then
        // runs the main-thread message that loads it.
        Testing.awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(screen.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ServerConfigs.offerWallServer + "?data="));
        // The request follows "data=", whose 5 characters are skipped, as URL-safe Base64 of
        // gzipped bytes.
        byte[] gzipped = Base64.decode(url.substring(url.indexOf("data=") + 5), Base64.URL_SAFE);
        // Gunzips the bytes and parses them as a Request message, so the test can check its type,
        // source and package name.
        Request request = protolite.GeneratedMessageLite.parseFrom(new Request(),
                new GZIPInputStream(new ByteArrayInputStream(gzipped)).readAllBytes());
        assertEquals("ow", request.type);
        assertEquals(EventSource.DIRECT.value, request.clientInfo.source_);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.packageName);
        assertEquals(2, prefs.getInt("o_last_id", -1));

        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The re-resume adds no second offerwall fragment.
        assertEquals(1, host.get().getFragmentManager().getFragments().size());
    }

    @Test
    public void offerwallKeepsItsOwnPagesOpensOthersElsewhereAndOffersRetryOnError() throws Exception {
        ActivityController<AndroidApplicationTest.TestHost> host =
                resumeWithOverlay("{\"url\":\"offerwall://\",\"id\":3}");
        OfferwallFragment screen = offerwall(host);
        WebView webView = screen.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // Returning false lets the web view itself load a page under the offerwall's base URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, screen.baseUrl + "page2"));
        // A market link is taken over and sent to an activity instead, and the intent is aimed at
        // the Play Store package.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.game"));
        Intent market = shadowOf(host.get()).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());

        // On a load error the page shown instead contains the failing URL with its '#' escaped as
        // %23, and a button script that calls adApi.close().
        client.onReceivedError(webView, -2, "lookup failed", "https://offers.example/x#1");
        String page = shadowOf(webView).getLastLoadData().data;
        assertTrue(page, page.contains("https://offers.example/x%231"));
        assertTrue(page, page.contains("adApi.close()"));

        // Closing the offerwall removes its fragment once the main looper runs.
        screen.offerWall.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getFragmentManager().findFragmentByTag("AppBrainFragment"));
    }

    @Test
    public void offerwallOfAFinishingActivityOpensInTheSdkActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity cannot host the fragment, so display() has to start the SDK's own
        // activity instead.
        activity.finish();
        Config.display(activity, new Config.Request(new AdRequest(new AdManager()), EventSource.DIRECT));
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds the SDK activity from the captured intent, and its session screen loads the same
        // kind of offerwall URL.
        AppBrainActivity host = Robolectric.buildActivity(AppBrainActivity.class, intent).setup().get();
        Testing.awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = ((OfferwallFragment) host.session.screen).webView;
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(ServerConfigs.offerWallServer + "?data="));
    }

    @Test
    public void overlayAlertIsDiscardedAndStaysDiscardedAfterARestart() {
        String link = "https://news.example/update";
        ActivityController<AndroidApplicationTest.TestHost> host =
                resumeWithOverlay("{\"url\":\"" + link + "\",\"id\":5}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(link, shadowOf(dialog).getMessage().toString());

        // The negative button discards the alert, and its id is saved as the string "5" in the
        // SDK's preferences.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", RemoteSettings.getPrefs().getString("discarded_app_alert_ids", ""));

        // A new process reads the discarded ids back from the SDK's store.
        DiscardedAlerts.discardedIds = null;
        // Opens the same link with the same id, as a launch in a new process would.
        LinkHandler.open(host.get(), link, 5, new AppPromotionFilter());
        // The launch waits for the main thread to go idle after its next message.
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // The count is still 1, because the discarded id kept the alert from showing again.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
    }
}
