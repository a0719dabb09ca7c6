/*
 * Shows a banner ad whose provider and layout come from JSON read from preferences or manifest
 * metadata and shared through SettingsCache. Attach, detach, visibility changes and activity
 * resume all call refresh(). refresh tears the ad down when the view is detached or hidden. It
 * does nothing while paused, loading or already showing an ad. Otherwise it reloads the stale
 * cache and starts an AdLoadTask. That task later sets adHolder, adds the ad view and posts
 * refreshTask. onMeasure and setLayoutParams force size and margins from the cached settings.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.ActivityHelper;
import app.common.AppContext;
import app.common.BackgroundTask;
import app.common.PreferenceHost;
import app.common.Preconditions;
import app.common.UiUtils;

import org.json.JSONObject;

import startup.ProcessStart;

/**
 * Banner view that shows ads of the configured provider.
 */
public final class BannerView extends FrameLayout implements ActivityHelper.LifecycleListener {
    /**
     * AdLoadTask posts this after each load, and refresh removes it before a new load or on
     * teardown.
     */
    public final RefreshRunnable refreshTask = new RefreshRunnable(this);
    public final int defaultHeight;
    /**
     * Used both as preference or metadata keys in readSetting and as map keys in SettingsCache.
     */
    public final String providerKey;
    public final String settingsKey;
    /**
     * Holds the hosting activity if it is a PreferenceHost, else null. It is used only to register
     * and unregister this view for lifecycle callbacks.
     */
    public final PreferenceHost listener;
    public final SettingsCache cache = SettingsCache.INSTANCE;
    /**
     * Taken from the cache for the current load and cleared on teardown. While it is null,
     * onMeasure and setLayoutParams fall back to default height and zero margins.
     */
    public SettingsCache.AdLayoutSettings settings;

    // Tasks
    public BackgroundTask<Void, Void, AdHolder> loadTask;

    public boolean attached;
    /**
     * AdLoadTask sets this together with adding the ad view as child 0. While it is non-null,
     * refresh starts no new load.
     */
    public AdHolder adHolder;
    /**
     * Set by onPause and cleared by onResume or attach. While it is set, refresh starts nothing.
     */
    public boolean paused;

    /**
     * Wraps a loaded ad. BannerView passes the callbacks its first child, which is the view
     * getView returned when the ad was added.
     */
    public interface AdHolder {
        void onPaused(View v);

        void onResumed(View v);

        void onDetached(View v);

        View getView();
    }

    /**
     * Walks the view tree depth-first and pauses each WebView. The WebView test comes first, so a
     * WebView's own children are not visited.
     */
    public static void pauseWebViews(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            if (v instanceof WebView) {
                ((WebView) v).onPause();
            } else if (v instanceof ViewGroup) {
                pauseWebViews((ViewGroup) v);
            }
        }
    }

    public static void resumeWebViews(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            if (v instanceof WebView) {
                ((WebView) v).onResume();
            } else if (v instanceof ViewGroup) {
                resumeWebViews((ViewGroup) v);
            }
        }
    }

    public BannerView(Context context) {
        super(context, null, 0);
        // In edit mode the density is read from the resources before defaultHeight is computed
        // with AppContext.scalePx.
        if (isInEditMode()) {
            Resources resources = getContext().getResources();
            // This can sometimes be null
            if (resources != null) {
                AppContext.density = resources.getDisplayMetrics().density;
            }
        }
        // Listen to the activity's lifecycle
        Activity a = UiUtils.findActivity(getContext());
        this.listener = (a instanceof PreferenceHost) ? (PreferenceHost) a : null;
        // 50 dp, or 90 dp on large screens, converted to pixels. onMeasure uses it when the
        // settings give no height.
        this.defaultHeight = AppContext.scalePx(UiUtils.isLargeScreen(context) ? 90.0F : 50.0F);
        this.providerKey = "scmpconf";
        this.settingsKey = "scmset";

        // Layout previews show a grey label with the provider key and never load ads.
        if (isInEditMode()) {
            TextView tv = new TextView(getContext());
            tv.setText(BannerView.class.getSimpleName() + ": " + providerKey);
            tv.setTextSize(12);
            tv.setTextColor(0xff000000);
            tv.setBackgroundColor(0xffcccccc);
            tv.setGravity(Gravity.CENTER);
            addView(tv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            this.setFocusable(true);
            this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
            this.setClickable(true);
        }
    }

    public final void refresh() {
        if (isInEditMode()) {
            return;
        }
        // Teardown cancels the pending refresh and forgets the task and settings. A running
        // AdLoadTask then no longer equals loadTask and discards its result.
        if (!attached || getVisibility() != View.VISIBLE) {
            removeCallbacks(refreshTask);
            loadTask = null;
            settings = null;
            if (adHolder != null) {
                adHolder.onDetached(getChildAt(0));
                adHolder = null;
                removeAllViews();
            }
            return;
        }
        if (paused) {
            return;
        }
        // Already loading
        if (loadTask != null) {
            return;
        }
        // Already loaded
        if (adHolder != null) {
            return;
        }
        removeCallbacks(refreshTask);
        Context context = getContext();
        long now = System.currentTimeMillis();
        boolean hasProviders = cache.providers.containsKey(providerKey);
        boolean hasSettings = cache.settings.containsKey(settingsKey);
        // The configuration is read again after ten minutes, or when the app was started after the last read.
        boolean expired = now > cache.lastFetchTime + 600000L;
        boolean refreshAfterStartup = ProcessStart.startTime > cache.lastFetchTime;

        // Example: with lastFetchTime at 1,000,000 ms, a now of 1,600,001 ms exceeds 1,600,000 and
        // counts as expired.
        boolean shouldRefresh = !hasProviders
                || !hasSettings
                || expired
                || refreshAfterStartup;
        if (shouldRefresh) {
            try {
                // The layout JSON gives refresh in seconds and sizes in dp. For example, refresh
                // 30 becomes 30000 ms, and a missing size key becomes 0 px.
                JSONObject layoutJson = new JSONObject(SettingsCache.readSetting(context, settingsKey, "scmset"));
                long refreshMillis = layoutJson.getInt("refresh") * 1000L;
                int width = SettingsCache.readDp(layoutJson, "width");
                int height = SettingsCache.readDp(layoutJson, "height");
                int marginTop = SettingsCache.readDp(layoutJson, "marginTop");
                int marginBottom = SettingsCache.readDp(layoutJson, "marginBottom");
                cache.settings.put(settingsKey, new SettingsCache.AdLayoutSettings(width, height, marginTop,
                        refreshMillis, marginBottom));
            } catch (Exception e) {
                Preconditions.logWarning("scmview settings", e);
                // Any failure, including a missing setting, falls back to zero sizes and margins
                // and a 36,000,000 ms (ten hour) refresh.
                cache.settings.put(settingsKey, new SettingsCache.AdLayoutSettings(0, 0, 0, 36000000L, 0));
            }
            try {
                JSONObject providerConfig = new JSONObject(SettingsCache.readSetting(context, providerKey, "scmpconf"));
                providerConfig.toString();
                // On failure the cache gets a FallbackProvider instead, so after a read the cache
                // holds a provider for providerKey either way.
                AdProvider provider = ProviderFactory.create(context, providerConfig);
                cache.providers.put(providerKey, provider);
            } catch (Exception e) {
                Preconditions.logWarning("scmview provider config", e);
                cache.providers.put(providerKey, new ProviderFactory.FallbackProvider(context));
            }
            // This is set even when both reads fell back, so a broken configuration is read again
            // only after expiry or a newer process start.
            cache.lastFetchTime = now;
        }
        // The cache is shared by every BannerView, so these settings may have been filled in by
        // another banner.
        settings = cache.settings.get(settingsKey);
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin = settings == null ? 0 : settings.marginTop;
            mlp.bottomMargin = settings == null ? 0 : settings.marginBottom;
        }
        super.setLayoutParams(lp);

        AdProvider provider = cache.providers.get(providerKey);
        AdProvider.AdSize size = new AdProvider.AdSize(settings.width, settings.height);
        loadTask = new AdLoadTask(this, provider, size);
        loadTask.execute();
    }


    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Force using specified width
        int width = (settings == null || settings.width <= 0) ? 0 : settings.width;
        // The height is measured EXACTLY. It is the settings height, or defaultHeight when that is
        // missing or non-positive, raised to the provider's ad height. Example: settings 40 px and
        // provider 50 px give 50 px.
        int height = (settings == null || settings.height <= 0) ? defaultHeight : settings.height;
        if (width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        AdProvider provider = cache.providers.get(providerKey);
        if (provider != null) {
            height = Math.max(provider.getAdHeight(getContext()), height);
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Margins always come from the settings
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            mlp.topMargin = settings == null ? 0 : settings.marginTop;
            mlp.bottomMargin = settings == null ? 0 : settings.marginBottom;
        }
        super.setLayoutParams(params);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        if (listener != null) {
            listener.addListener(this);
        }
        // Attaching clears paused before refresh, so a view re-attached after a pause can load
        // again.
        paused = false;
        refresh();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        if (listener != null) {
            listener.removeListener(this);
        }
        refresh();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding the view tears the ad down through refresh, and showing it again can start a new
        // load.
        refresh();
    }

    @Override
    public final void onPause() {
        paused = true;
        pauseWebViews(this);
        if (adHolder != null) {
            adHolder.onPaused(getChildAt(0));
        }
    }

    @Override
    public final void onResume() {
        paused = false;
        // refresh runs first, so a new load can start when no ad is held. An existing holder is
        // resumed below along with its web views.
        refresh();
        resumeWebViews(this);
        if (adHolder != null) {
            adHolder.onResumed(getChildAt(0));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onDestroy() {
    }

}
