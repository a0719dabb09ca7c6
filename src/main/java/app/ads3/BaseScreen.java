package app.ads3;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.common.AppContext;
import app.common.PlatformSupport;
import app.common.Preconditions;
import app.common.UiUtils;
import app.common.ValueCallback;
import app.proto.EventSource;

public abstract class BaseScreen {

    /**
     * Host that shows a screen, such as a fragment or an activity.
     */
    public static interface ScreenHost {
        /**
         * Returns the arguments bundle of the host
         */
        Bundle getArguments();

        /**
         * Returns the activity this screen is shown on
         */
        Activity getActivity();

        /** True once the host is closed: a fragment no longer added, an activity finishing or gone. */
        boolean isClosed();

        /** Whether the screen sits inside the app's own layout rather than a dialog or activity. */
        boolean isEmbedded();

        boolean isVisible();

        boolean isFinishing();

        /**
         * Closes the host
         */
        void close();
    }

    public final ScreenHost host;
    public final ContextThemeWrapper themedContext;

    public boolean shown;

    /**
     * Builds a light-themed context on the host activity and logs a creation event on every
     * construction, including when the host is re-created from saved state.
     */
    public BaseScreen(ScreenHost host) {
        this.host = host;
        themedContext = new ContextThemeWrapper(host.getActivity(), android.R.style.Theme_DeviceDefault_Light);
        new EventTracker.Event(14, getScreenName() + "_create").submit();
    }

    public abstract String getScreenName();

    public abstract View createView(Bundle args, Bundle savedInstanceState);

    public View getHeaderView() {
        return null;
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    /** Adds what the screen needs to be re-created to the host's saved state. */
    public void saveState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public boolean handleBackPressed() {
        return false;
    }

    public boolean isAppPopup() {
        // Subclasses of AppPopupScreen count as app popups too; only these get the timed
        // back-press block in ScreenManager.
        return this instanceof AppPopupScreen;
    }

    /**
     * The wrapped view gets a minimum width of 288 scaled units and screen padding of 32, 16 or 8
     * scaled units. Padding is 32 on large screens, 16 when the smallest width is at least 360 dp,
     * and 8 otherwise.
     */
    public static RelativeLayout wrapInBorderedLayout(View viewToWrap) {
        final int minSize = AppContext.scalePx(288);
        viewToWrap.setMinimumWidth(minSize);

        final int borderStyle = DisplayConfig.get().borderStyle;
        FrameLayout borderLayout;
        // Border styles 0 and 1 get no border frame; the view's own background is rounded instead.
        if (borderStyle == 0 || borderStyle == 1) {
            borderLayout = null;
        } else {
            final int borderColor = DisplayConfig.get().borderColor;
            final int borderWidth = AppContext.scalePx(app.util.BorderStyles.width(borderStyle));
            FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            borderParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            GradientDrawable borderDrawable = new GradientDrawable();
            borderDrawable.setStroke(borderWidth, borderColor);

            // Corner radius is a quarter of the stroke width, e.g. an 8 px border gives 2 px
            // corners.
            float borderRadius = borderWidth / 4f;
            borderDrawable.setCornerRadius(borderRadius);

            borderLayout = new FrameLayout(viewToWrap.getContext());
            PlatformSupport.getInstance().setBackground(borderLayout, borderDrawable);
            borderLayout.addView(viewToWrap, borderParams);
        }

        Drawable background;
        if (borderLayout != null) {
            viewToWrap = borderLayout;
        } else {
            background = viewToWrap.getBackground();
            // Only the bottom layer of a layered background is rounded.
            if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    background = layerDrawable.getDrawable(0);
                }
            }
            // A ColorDrawable cannot take a corner radius, so it is replaced by a GradientDrawable
            // of the same color.
            if (background instanceof ColorDrawable) {
                GradientDrawable d = new GradientDrawable();
                d.setColor(((ColorDrawable) background).getColor());
                PlatformSupport.getInstance().setBackground(viewToWrap, d);
                background = d;
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(AppContext.scalePx(2));
            }
        }

        final float screenPadding;

        final boolean isLargeScreen = UiUtils.isLargeScreen(viewToWrap.getContext());
        if (isLargeScreen) {
            screenPadding = 32;
        } else if (viewToWrap.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) {
            screenPadding = 16;
        } else {
            screenPadding = 8;
        }

        final int screenPaddingPx = AppContext.scalePx(screenPadding);
        RelativeLayout relativeLayout = ScreenHelpers.wrap(viewToWrap, null);
        relativeLayout.setPadding(screenPaddingPx, screenPaddingPx, screenPaddingPx, screenPaddingPx);
        return relativeLayout;
    }

    public static void reportShown(BaseScreen screen) {
        // The impression is reported at most once per screen, and only once the host is closed.
        // Pause and destroy both call this, so an unreported impression is sent by then at the
        // latest.
        if (!screen.shown && screen.host.isClosed()) {
            screen.shown = true;
            ScreenReporter.report(getAdId(screen.host), 3);
        }
    }

    /** Logs the host's stop, like its pause, resume and destroy. */
    public static void handleStop(BaseScreen screen) {
        new EventTracker.Event(14, "stop_" + screen.getScreenName()).submit();
    }

    /** The number reported for a screen shown for that source, -1 for none. */
    public static int typeOf(EventSource source) {
        return source == null ? -1 : source.value;
    }

    public static int getAdId(ScreenHost h) {
        Bundle arguments = h.getArguments();
        // Returns -1 when the arguments carry no "aid".
        return arguments.getInt("aid", -1);
    }

    public void closeHostIfOpen() {
        if (!host.isClosed()) {
            host.close();
        }
    }

    /**
     * Notified with each screen whose view is created for the first time.
     */
    public static ValueCallback<BaseScreen> shownListener;

    /**
     * Creates the screen for a host and forwards the host's lifecycle to it.
     */
    public static final class ScreenManager {
        /** Set to non-null after createScreenView if assigned a screen that was actually shown */
        public BaseScreen screen;
        public ScreenHost host;
        public long startTime;

        public final View createScreenView(ScreenHost host, Bundle savedInstanceState) {
            this.host = host;
            // Every path that returns a blank view leaves screen null, so later lifecycle calls
            // become no-ops except resumeScreen, which closes the host. All of these paths report
            // code 2 except the finishing-host one.
            if (!SdkState.instance.isEnabled()) {
                ScreenReporter.report(getAdId(this.host), 2);
                screen = null;
                return new View(this.host.getActivity());
            }
            if (host.isFinishing()) {
                screen = null;
                return new View(this.host.getActivity());
            }
            this.screen = null;
            Bundle arguments = host.getArguments();
            String screenType = arguments.getString("screen");
            // The type strings are distinct, so at most one branch assigns a screen.
            if ("interstitial".equals(screenType)) {
                screen = new InterstitialScreen(host);
            }
            if ("offerwall".equals(screenType)) {
                screen = new OfferwallFragment(host);
            }
            if ("app_popup".equals(screenType)) {
                screen = new AppPopupScreen(host);
            }
            if ("redirect".equals(screenType)) {
                screen = new RedirectScreen(host);
            }
            if (screen == null) {
                ScreenReporter.report(getAdId(this.host), 2);
                screen = null;
                return new View(this.host.getActivity());
            }
            View view = null;
            // A throwing createView is logged and treated like a null view.
            try {
                view = screen.createView(host.getArguments(), savedInstanceState);
            } catch (Exception e) {
                Preconditions.logWarning("Creating AppBrainScreen", e);
            }
            if (view == null) {
                ScreenReporter.report(getAdId(this.host), 2);
                screen = null;
                return new View(this.host.getActivity());
            }
            // The listener and code 1 fire only on first creation. On re-creation, startTime is
            // restored so the back-press block keeps counting from the original show. This needs
            // "StartTime" saved under the same key.
            if (savedInstanceState == null) {
                // if this is the first time the screen is shown, report this.
                startTime = SystemClock.elapsedRealtime();
                if (shownListener != null) {
                    shownListener.accept(screen);
                }
                ScreenReporter.report(getAdId(host), 1);
            } else {
                startTime = savedInstanceState.getLong("StartTime");
            }
            return view;
        }

        /**
         * Returns true when the back press is consumed. An app popup consumes it until "bbt" ms
         * (default 3000) have passed, e.g. pressed 1200 ms after showing with the default gives
         * true.
         */
        public final boolean consumesBackPress() {
            // handle back pressed
            if (screen == null) {
                return false;
            }
            if (screen.handleBackPressed()) {
                return true;
            }
            // only app popups block back presses beyond this point
            if (!screen.isAppPopup()) {
                return false;
            }
            // back presses are blocked for a while after the app popup was shown
            long elapsedTime = SystemClock.elapsedRealtime() - startTime;
            final long popupMinShowTime = SdkSettings.getSetting(3000, "bbt");
            if (elapsedTime >= popupMinShowTime) {
                return false;
            }
            return true;
        }


        public final void pauseScreen() {
            if (screen != null) {
                // reports the impression if it hasn't been reported yet
                reportShown(screen);
                new EventTracker.Event(14, "pause_" + screen.getScreenName()).submit();
                screen.onPause();
            }
        }

        public final void resumeScreen() {
            // A missing screen is expected only while the SDK is disabled; the host is closed
            // either way.
            if (screen == null) {
                String error = "Resume AppBrainScreen without screen set while SDK enabled";
                Preconditions.checkArgument(error, !SdkState.instance.isEnabled());
                host.close();
            } else {
                new EventTracker.Event(14, "resume_" + screen.getScreenName()).submit();
                screen.onResume();
            }
        }

        public final void destroyScreen() {
            if (screen != null) {
                // reports the impression if it hasn't been reported yet
                reportShown(screen);
                new EventTracker.Event(14, "destroy_" + screen.getScreenName()).submit();
                screen.onDestroy();
            }
        }
    }
}
