package app.ads3;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdBannerView;
import app.ads.AdBannerView.BannerSize;
import app.ads.AdLocation;
import app.common.AppBrainPrefs;
import app.common.AppContext;
import app.common.ClientInfo;
import app.common.Preconditions;
import app.common.UiUtils;
import app.common.ValueCallback;
import app.proto.EventSource;
import mediation.interstitial.AdStateStore;
import mediation.interstitial.BannerMediator;
import mediation.interstitial.BannerResultHandler;
import mediation.interstitial.MediationConfigCache;

/**
 * Default implementation of the interface that controls the logic for loading ads and showing them
 * in the BannerView.
 */
public final class BannerController implements BannerView {
    public final AdSettings config;
    /**
     * Never replaced, so the controller works with one view for its whole life.
     */
    public final Host host;

    /**
     * True if we are in the process of loading an ad.
     */
    public boolean loading;

    /**
     * The measured width of the BannerView, stored to detect size changes.
     */
    public int width;

    /**
     * The height of the BannerView (see width).
     */
    public int height;

    /**
     * True once loading has been started. Note: This is not the same as having an ad available,
     * because there are situations in which no ad is loaded. The ad is not requested a second time.
     */
    public boolean loaded;

    /**
     * The factory that creates the ad view. Can be null if no ad is available.
     */
    public AdFactory adFactory;

    /**
     * The current ad view, or null, if no ad is to be shown.
     */
    public AdFactory.AdResult adResult;

    /**
     * True if the sample has been logged.
     */
    public boolean sampleLogged;

    // ------------------------------------------------------------------------
    // Implemented interface methods.
    // ------------------------------------------------------------------------

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = host.asView().getContext();
        BannerSize configWidth = config.bannerWidth;
        // A responsive size resolves to large or standard depending on the screen.
        BannerSize resolvedWidth = configWidth == BannerSize.RESPONSIVE
                ? (UiUtils.isLargeScreen(context) ? BannerSize.LARGE : BannerSize.STANDARD)
                : configWidth;
        // XL is ten times the large size so that, under an AT_MOST limit, it fills the parent. For
        // example, a 1080 px limit yields 1080.
        int pixelWidth;
        switch (resolvedWidth) {
            case STANDARD:
                pixelWidth = AppContext.scalePx(320);
                break;
            case LARGE:
                pixelWidth = AppContext.scalePx(480);
                break;
            case XL:
                pixelWidth = 10 * AppContext.scalePx(480);
                break;
            default:
                // Reached for any size that is not STANDARD, LARGE or XL after RESPONSIVE has been
                // resolved. It logs and falls back to the standard size.
                Preconditions.checkArgument("Non resolved banner size: " + configWidth, false);
                pixelWidth = AppContext.scalePx(320);
                break;
        }
        // EXACTLY takes the parent's size and AT_MOST caps the preferred size. UNSPECIFIED keeps
        // the preferred size.
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            pixelWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            pixelWidth = Math.min(widthSize, pixelWidth);
        }

        BannerSize configHeight = config.bannerHeight;
        BannerSize resolvedHeight = configHeight == BannerSize.RESPONSIVE
                ? (UiUtils.isLargeScreen(context) ? BannerSize.LARGE : BannerSize.STANDARD)
                : configHeight;
        int pixelHeight;
        switch (resolvedHeight) {
            case STANDARD:
                pixelHeight = AppContext.scalePx(50);
                break;
            case LARGE:
                pixelHeight = AppContext.scalePx(90);
                break;
            case XL:
                pixelHeight = 10 * AppContext.scalePx(90);
                break;
            default:
                Preconditions.checkArgument("Non resolved banner size: " + configHeight, false);
                pixelHeight = AppContext.scalePx(50);
                break;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            pixelHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            pixelHeight = Math.min(heightSize, pixelHeight);
        }

        // Both specs are always EXACTLY, so the host is measured at the resolved pixel size.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(pixelWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(pixelHeight, MeasureSpec.EXACTLY);

        AdBannerView.setMeasuredSize(host.asView(), widthMeasureSpec, heightMeasureSpec);

        View view = host.asView();
        // In edit mode the size check runs at once. Otherwise any pending check is removed before
        // posting, so repeated measure passes queue at most one.
        if (view.isInEditMode()) {
            checkSize();
        } else {
            view.removeCallbacks(layoutRunnable);
            view.post(layoutRunnable);
        }
    }

    @Override
    public void maybeLoadAd() {
        // After the first load only the impression log is retried, because it may have been
        // skipped while the host was detached.
        if (loaded) {
            logSample();
            return;
        }
        // Loads only when attached or in a layout preview.
        boolean shouldLoad = host.isAttached() || host.asView().isInEditMode();
        if (shouldLoad) {
            loadAd();
        }
    }

    @Override
    public void onPause() {
        if (adResult != null) {
            adResult.onPause();
        }
    }

    @Override
    public void onResume() {
        if (adResult != null) {
            adResult.onResume();
        }
    }

    // ------------------------------------------------------------------------
    // Internal helpers.
    // ------------------------------------------------------------------------

    /**
     * Creates the ad view for the current size and shows it in the host.
     */
    public void updateAdView() {
        // A new result is created on every call. Without a factory the host is emptied.
        adResult = adFactory == null ? null : adFactory.create(width, height);
        if (adResult == null) {
            host.asView().removeAllViews();
        } else {
            View view = adResult.view;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            ViewGroup group = host.asView();
            group.removeAllViews();
            // A result without a view leaves the host empty.
            if (view != null) {
                group.addView(view, params);
            }
        }
    }

    public final Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The size is checked before logging so the log sees the result for the current size.
            checkSize();
            logSample();
        }
    };

    /**
     * Recreates the ad view when the measured size of the host has changed.
     */
    public void checkSize() {
        int newWidth = host.asView().getMeasuredWidth();
        int newHeight = host.asView().getMeasuredHeight();
        // Width and height start at 0, so a host measured at 0x0 creates no ad view until it gets
        // a real size.
        if (width != newWidth || height != newHeight) {
            width = newWidth;
            height = newHeight;
            updateAdView();
        }
    }

    /**
     * Starts loading the ad, unless it is already loading or was loaded before.
     */
    @Override
    public void loadAd() {
        // Guards against re-entry while the decision task or database request is pending. Every
        // completion path sets this back to false.
        if (loading) {
            return;
        }
        loading = true;
        // A repeated call only reports the current availability again and never requests a second
        // ad.
        if (loaded) {
            logSample();
            config.notifyLoaded(adFactory != null);
            loading = false;
            return;
        }
        // Set before any async work, so a failed or empty load is never retried.
        loaded = true;

        ValueCallback<Boolean> callback = new ValueCallback<Boolean>() {
            @Override
            public void accept(Boolean sampled) {
                if (sampled) {
                    boolean preview = host.asView().isInEditMode();
                    boolean sample;
                    if (!preview) {
                        // Outside preview, the "nbp" setting gives the chance of asking the
                        // database instead of using the banner factory. The default 0.05 is about
                        // 1 load in 20.
                        double probability = RemoteSettings.getDouble("nbp", 0.05);
                        sample = Math.random() < probability;
                    } else {
                        sample = false;
                    }
                    Context context = new ContextThemeWrapper(host.asView().getContext(),
                            android.R.style.Theme_DeviceDefault_Light);

                    if (sample) {
                        AdLocation location = config.location;
                        Integer placementId = location == null ? null : location.placementId;
                        // The shared database is created lazily on first use.
                        if (AdDatabase.instance == null) {
                            AdDatabase.instance = new AdDatabase();
                        }
                        AdDatabase database = AdDatabase.instance;
                        // Loading stays true until loadCallback runs.
                        database.requestAd(EventSource.BANNER, placementId,
                                config.auxBank, new DbRequestCallback(context, config, loadCallback));
                    } else {
                        adFactory = new BannerAdFactory(context, config);
                        updateAdView();
                        logSample();
                        config.notifyLoaded(adFactory != null);
                        loading = false;
                    }
                } else {
                    // A false decision means no ad. The factory is cleared and the host emptied.
                    adFactory = null;
                    updateAdView();
                    logSample();
                    config.notifyLoaded(adFactory != null);
                    loading = false;
                }
            }
        };

        // Preview and debug mode skip the vending check and the background task and go straight to
        // the sample path.
        boolean skipVendingCheck = host.asView().isInEditMode()
                || AdsState.instance.isDebugMode();
        if (skipVendingCheck) {
            callback.accept(true);
            return;
        }

        int vendingCheckResult = ClientInfo.vendingCheck.get();
        // A result of -1 decides "no ad" synchronously without starting the background task.
        if (vendingCheckResult == -1) {
            // Don't spawn the thread.
            callback.accept(false);
            return;
        }
        SampleDecisionTask task = new SampleDecisionTask(this, callback);
        task.execute();
    }

    /**
     * Logs the ad impression if we have an ad and it has not been logged already.
     */
    public void logSample() {
        // Logs at most once per controller, and only while attached, outside preview, with both a
        // factory and a current result.
        if (!sampleLogged && adFactory != null && adResult != null && host.isAttached()
                && !host.asView().isInEditMode()) {
            sampleLogged = true;
            String adName = adResult.sampleName;
            SampleTracker.instance.log(adName, "bcsample");
        }
    }

    public final ValueCallback<AdFactory> loadCallback = new ValueCallback<AdFactory>() {
        @Override
        public void accept(AdFactory factory) {
            // An empty database answer falls back to the banner factory, so this path always
            // reports an available ad.
            if (factory == null) {
                Context context = host.asView().getContext();
                factory = new BannerAdFactory(context, config);
            }
            adFactory = factory;
            updateAdView();
            logSample();
            config.notifyLoaded(adFactory != null);
            loading = false;
        }
    };

    /**
     * Hears clicks on mediated banners: the settings' listener.
     */
    public final AdSettings adListener;

    /**
     * Allows a new load after a mediated banner was shown or refreshed.
     */
    public void reset() {
        loaded = false;
        loading = false;
    }

    /**
     * Loads the house banner, or with mediation on and an ad id, fetches the banner's mediation
     * config for a mediator that tries its networks in turn.
     */
    public void load() {
        final AdLocation location = config.location;
        if (!config.mediation || location == null) {
            loadAd();
            return;
        }
        loading = true;
        loaded = true;
        final BannerMediator mediator = new BannerMediator(host.asView().getContext(), location,
                AdStateStore.getInstance().setAdState(location, 2), new Callback(this));
        AppBrainPrefs.INSTANCE.runAfterInit(new Runnable() {
            @Override
            public void run() {
                if (MediationConfigCache.instance == null) {
                    MediationConfigCache.instance = new MediationConfigCache();
                }
                MediationConfigCache.instance.fetchConfig(location, 2, new BannerResultHandler(mediator));
            }
        });
    }

    /**
     * Hears a mediated banner: its view goes into the host, null empties it.
     */
    public static class Callback implements BannerMediator.BannerListener {
        public final BannerController controller;

        public Callback(BannerController controller) {
            this.controller = controller;
        }

        public void onBannerReady(View view) {
            ViewGroup group = controller.host.asView();
            group.removeAllViews();
            if (view != null) {
                group.addView(view, new FrameLayout.LayoutParams(controller.width, controller.height));
            }
            controller.config.notifyLoaded(view != null);
            controller.loading = false;
        }
    }

    public BannerController(AdBannerView.BannerHost host, AdSettings config) {
        this.host = host;
        this.config = config;
        this.adListener = config;
        // In a layout preview the shared density is taken from the view's resources. It is left
        // unchanged when the resources are null.
        if (host.asView().isInEditMode()) {
            Resources res = host.asView().getContext().getResources();
            if (res != null) {
                AppContext.density = res.getDisplayMetrics().density;
            }
        }
    }
}
