/*
 * Embeds BannerViewHost under MainActivity and checks what the banner shows for each way of
 * choosing an ad: the house text banner, a native ad from the fake ad database, and mediated
 * banners from the fake server's config. Each test runs setter tasks against the host's
 * controller, then an AdTask, and then show adds the view and steps the main looper until the
 * listener reports. The listener appends "ready" or "finish <completed>" to heard, so the tests
 * check both the order and the number of callbacks. setUp turns on the SDK's debug mode and clears
 * the fake server's configs, its native ads and the mediation cache.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads3.AdItemData;
import app.ads3.AdServer;
import app.ads3.AdsState;
import app.ads3.BannerAdFactory;
import app.ads3.LocalizedStrings;
import app.ads3.NativeAdLayouts;
import app.ads3.NativeAdLoader;
import app.ads3.RemoteSettings;
import app.common.AppContext;
import app.common.ClientInfo;
import app.common.Testing;
import app.proto.MediationAd;
import app.proto.MediationConfig;

import com.zalnonex.wordsnake.MainActivity;

import game.Player;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediation.interstitial.MediationConfigCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import proto.PrefEntry;
import proto.PrefUpdate;

/** The ad SDK's banner view placed under MainActivity's content, as an embedding app does. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    /**
     * Filled by the listener registered in setUp; JUnit makes a new list for each test.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private BannerViewHost banner;
    private AdController options;

    @Before
    public void setUp() throws Exception {
        Testing.awaitBackground();
        // Debug mode stays on in every test except the last, which turns it off to reach the store
        // signature check.
        AdsState.instance.debugMode = true;
        AdServer.configs.clear();
        AdServer.nativeAds.clear();
        MediationConfigCache.instance = null;
        activity = Player.start(MainActivity.class).activity;
        banner = new BannerViewHost(activity);
        options = banner.controller;
        new ListenerSetter(options, new AdListener() {
            @Override
            public void onFinish(boolean completed) {
                heard.add("finish " + completed);
            }

            @Override
            public void onReady() {
                heard.add("ready");
            }
        }).run();
    }

    /** Remote settings: "nbp" 1 asks the ad database, 0 takes the text banner. */
    private static void settings(String... keysAndValues) {
        PrefUpdate update = new PrefUpdate();
        update.resetLookup_ = true;
        // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException on the
        // last key; settings("nbp", "0") makes a single entry.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            PrefEntry entry = new PrefEntry();
            entry.bitField0_ = 3;
            entry.key_ = keysAndValues[i];
            entry.value_ = keysAndValues[i + 1];
            update.intEntries_.add(entry);
        }
        RemoteSettings.Holder.INSTANCE.applyUpdate(update);
    }

    /** Adds the banner view at the bottom of the activity and waits for its listener. */
    private void show() {
        // WRAP_CONTENT in both directions leaves the size to the banner, which the first test
        // asserts.
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Any first callback ends the wait, whether ready or finish; each test then checks which
        // one it was.
        await(() -> !heard.isEmpty());
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    private static void await(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            // Unlike plain idle, idleFor moves the looper clock forward 20 ms on each turn, so
            // delayed tasks such as the refresh reload fall due while the loop runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.yield();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Collects TextViews depth first in child order, so list indexes follow the order of the views
     * in the tree.
     */
    private static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void houseBannerShowsTheChosenLookAndAClickOpensTheOfferWall() {
        // nbp 0 skips the ad database, so the house text banner shows.
        settings("nbp", "0");
        new StyleSetter(options, 4).run();
        new LayoutSetter(options, 1).run();
        new IndexSetter(options, 2).run();
        new ModeSetter(options, 1).run();
        new TextSetter(options, "a game engine with a long name").run();
        new SizeSetter(options, AdBannerView.BannerSize.STANDARD, AdBannerView.BannerSize.LARGE).run();
        // The AdTask runs last in every test, after all the setters.
        new AdTask(0, options, AdLocation.DEFAULT).run();
        show();

        assertEquals(List.of("ready"), heard);
        assertEquals(AppContext.scalePx(320), banner.getWidth());
        assertEquals(AppContext.scalePx(90), banner.getHeight());
        List<TextView> texts = texts(banner);
        TextView title = texts.get(0);
        // The title is expected from titleCodes at index 2, the value passed to IndexSetter,
        // looked up in English; the empty-config test expects index 0 when no index is set.
        assertEquals(LocalizedStrings.get(BannerAdFactory.titleCodes[2], "en"), title.getText().toString());
        // Style 4 gives palettes[4]; the out-of-range test below shows style 14 falling back to
        // palettes[0].
        assertEquals(NativeAdLayouts.palettes[4].textColor, title.getCurrentTextColor());
        assertEquals(Typeface.SERIF, title.getTypeface());
        TextView button = texts.get(1);
        assertEquals(LocalizedStrings.get(BannerAdFactory.subtitleCodes[1], "en"), button.getText().toString());

        // The second text is the button; clicking it adds the fragment tagged AppBrainFragment and
        // reports finish true.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AppBrainFragment"));
        assertEquals(List.of("ready", "finish true"), heard);
    }

    @Test
    public void nativeStyledBannerShowsTheAdDatabasesAdInThePalette() {
        AdItemData item = new AdItemData();
        item.title = "Word Quest";
        item.description = "Find every word";
        item.iconUrl = "";
        item.url = "market://details?id=com.example.quest";
        NativeAdLoader.NativeAd ads = new NativeAdLoader.NativeAd();
        ads.items.add(item);
        // Keyed by the placement id of AdLocation.DEFAULT, the same location the AdTask below
        // uses.
        AdServer.nativeAds.put(AdLocation.DEFAULT.placementId, ads);
        // nbp 1 makes the banner ask the ad database, which returns the item above.
        settings("nbp", "1");
        new StyleSetter(options, 9).run();
        new AdTask(0, options, AdLocation.DEFAULT).run();
        show();

        assertEquals(List.of("ready"), heard);
        List<TextView> texts = texts(banner);
        assertEquals("Word Quest", texts.get(0).getText().toString());
        assertEquals("Find every word", texts.get(1).getText().toString());
        assertEquals(NativeAdLayouts.palettes[9].textColor, texts.get(0).getCurrentTextColor());

        ((View) texts.get(2).getParent()).performClick();
        // getNextStartedActivity returns the intent the shadow recorded when startActivity was
        // called.
        assertEquals(item.url, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(List.of("ready", "finish true"), heard);
    }

    @Test
    public void mediatedBannerShowsTheLoadedNetworksBannerAndReloadsAfterTheRefreshTime() {
        MediationAd ad = new MediationAd();
        ad.flags = 1 | 2;
        ad.network = 2;
        ad.primaryAdUnitId = "banner-unit";
        MediationConfig config = new MediationConfig();
        config.bitField0_ = 2;
        config.ttlSeconds = 3600;
        config.networks.add(ad);
        config.weights.add(1f);
        AdServer.configs.put(AdLocation.DEFAULT.id, config);
        // medbarefti sets the refresh time that drives the reload checked below.
        settings("medbarefti", "1000");
        int requests = AdServer.requests.size();
        new MediationSetter(options, true).run();
        new AdTask(0, options, AdLocation.DEFAULT).run();
        show();

        assertEquals(List.of("ready"), heard);
        // Loading the first banner made exactly one server request.
        assertEquals(requests + 1, AdServer.requests.size());
        View first = banner.getChildAt(0);
        assertEquals("Ad", ((TextView) first).getText().toString());

        // The 20 ms steps in await move the looper clock until the reload reports a second ready.
        await(() -> heard.size() == 2);
        // The reloaded banner is a new view while the request count is unchanged, so the reload
        // reused the config that was already fetched.
        assertNotSame(first, banner.getChildAt(0));
        assertEquals(requests + 1, AdServer.requests.size());
        banner.getChildAt(0).performClick();
        assertEquals(List.of("ready", "ready", "finish true"), heard);
    }

    @Test
    public void mediatedBannerSkipsANetworkWithoutAdapterAndShowsAdMobs() {
        MediationConfig config = new MediationConfig();
        config.bitField0_ = 2;
        config.ttlSeconds = 3600;
        for (int network : new int[] {4, 3}) { // Facebook (no adapter class), then AdMob
            MediationAd ad = new MediationAd();
            ad.flags = 1 | 2;
            ad.network = network;
            ad.primaryAdUnitId = "banner-unit";
            config.networks.add(ad);
            // Network 4 carries all the weight and is tried first; the test name says it is
            // skipped, so network 3 loads even with a weight of 0.
            config.weights.add(network == 4 ? 1f : 0f);
        }
        AdServer.configs.put(AdLocation.DEFAULT.id, config);
        new MediationSetter(options, true).run();
        new AdTask(0, options, AdLocation.DEFAULT).run();
        show();

        assertEquals(List.of("ready"), heard);
        TextView admob = (TextView) banner.getChildAt(0);
        assertEquals("Ad", admob.getText().toString());
        admob.performClick();
        assertEquals(List.of("ready", "finish true"), heard);
    }

    @Test
    public void mediatedBannerWithAnEmptyConfigFallsBackToTheHouseBanner() {
        // Mediation is on, but the fake server holds no config, so nothing can be mediated and the
        // nbp 0 house banner shows with title index 0.
        settings("nbp", "0");
        new MediationSetter(options, true).run();
        new AdTask(0, options, AdLocation.DEFAULT).run();
        show();

        assertEquals(List.of("ready"), heard);
        assertEquals(LocalizedStrings.get(BannerAdFactory.titleCodes[0], "en"),
                texts(banner).get(0).getText().toString());
    }

    @Test
    public void outOfRangeStyleGivesPaletteZeroAndANonBannerIdIsRefused() {
        // A location the test name treats as not allowed for banners.
        AdLocation interstitialOnly = new AdLocation(7, "EXIT", false, true);
        settings("nbp", "0");
        int requests = AdServer.requests.size();
        // 14 lies outside the palette range, so palettes[0] is expected.
        new StyleSetter(options, 14).run();
        new MediationSetter(options, true).run();
        new AdTask(0, options, interstitialOnly).run();
        show();

        // Without an ad id the banner is not mediated: the house banner shows at once.
        assertEquals(requests, AdServer.requests.size());
        assertEquals(NativeAdLayouts.palettes[0].textColor, texts(banner).get(0).getCurrentTextColor());
    }

    @Test
    public void withoutDebugModeAPlayStoreFailingTheSignatureCheckGetsNoBanner() {
        // A fake store package with a single signature and a version code; with debug mode off,
        // the banner checks it before showing.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        store.versionCode = 80_000_000;
        store.signingInfo = new SigningInfo();
        shadowOf(store.signingInfo).setSignatures(new Signature[] {new Signature("0102")});
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.installPackage(store);
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = store.packageName;
        market.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Registers the store activity for a market details intent, so a lookup of that intent
        // resolves to the store package.
        packages.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.gm")), market);
        // Long.MIN_VALUE makes the last fetch look long past, so the check runs again instead of
        // returning an earlier result.
        ClientInfo.vendingCheck.lastFetch = Long.MIN_VALUE;
        AdsState.instance.debugMode = false;
        show();

        // The check is expected to report the store's version code as a negative number; the
        // listener then gets finish false and the banner adds no child view.
        assertEquals(-80_000_000, (int) ClientInfo.vendingCheck.get());
        assertEquals(List.of("finish false"), heard);
        assertEquals(0, banner.getChildCount());
    }
}
