package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ads.AdPolicy;
import app.ads.AdLocation;
import app.common.ActivityHelper;
import app.common.Preconditions;
import config.RemoteConfig;

import com.zalnonex.wordsnake.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * Manager for showing interstitial ads. No interstitial is shown unless the ad policy allows it,
 * ads are enabled and enough time has passed since the previous interstitial and the session start.
 *<p>
 * The creator for each {@link InterstitialLocation} is read from the default shared preferences
 * ("interstitial_" + location name), falling back to the location's string resource. Supported values are
 * "none", "admob/&lt;id&gt;" and "appbrain/maybe" or "appbrain/always", optionally followed by "/&lt;ad location&gt;".
 *<pre>
 * Usage:
 * (0) Call {@link #init(android.content.Context)} early in app lifecycle.
 * (1) Call createInterstitial(activity, location) to get the interstitial data.
 * (2) Call show(activity, data, {@link CloseListener}) when you want to show the interstitial.
 *</pre>
 */
public final class InterstitialManager {
    public static Context appContext;

    public static HashMap<InterstitialLocation, InterstitialCreator> creators;

    /**
     * Default configuration of interstitial ad showing, used when the remote config has no valid
     * "interstitial_pause" value.
     */
    public static final class DefaultInterstitialConfig {
        // Minimum pause between two interstitials, in seconds.
        public final int delaySeconds;

        public DefaultInterstitialConfig() {
            delaySeconds = 60;
        }
    }


    public static boolean adEnabled = true;

    public static long earliestUse;


    public interface InterstitialCreator {
        InterstitialData create(Activity activity, InterstitialLocation location);
    }

    /**
     * A place in the app where you want to show interstitials from.
     */
    public enum InterstitialLocation {
        /**
         * Location before exiting the app.
         */
        EXIT(R.string.interstitial_exit),

        /**
         * Location inside the app flow.
         */
        IN_APP(R.string.interstitial_in_app);

        // String resource holding the default config string for this location.
        public final int labelRes;

        InterstitialLocation(int label) {
            labelRes = label;
        }
    }

    /**
     * Interstitial listener for when an interstitial ad has been closed. Includes also the case when the interstitial was not shown.
     */
    public interface CloseListener {
        /**
         * Notification that interstitial is closed or not shown for whatever reason.
         */
        void onClosed();
    }


    /**
     * Creates the interstitial data for the given location.
     *
     * @param activity The activity where the ad could be shown.
     * @param location The location to create the interstitial for.
     * @return The interstitial data, or null if ads are disabled or there is no creator for the location.
     */
    public static InterstitialData createInterstitial(Activity activity, InterstitialLocation location) {
        // Calling init here keeps creators filled even if init was never called earlier, and it
        // refreshes appContext. The creator map is only built on the first call, so preference
        // changes made later are not picked up.
        init(activity);
        InterstitialCreator interstitialCreator = creators.get(location);
        // A missing creator only warns; the method then returns null instead of throwing.
        Preconditions.checkArgumentWarn("No creator for location " + location, interstitialCreator != null);
        if (!adEnabled || interstitialCreator == null) {
            return null;
        }
        return interstitialCreator.create(activity, location);
    }

    /**
     * Shows the interstitial created by createInterstitial if it is ready and enough time has passed since
     * the last interstitial and since the session start. When nothing is shown, the close listener is called right away.
     *
     * @param activity      The current running activity to show the interstitial in.
     * @param data          The interstitial data as provided by createInterstitial.
     * @param closeListener The listener called when the interstitial is closed or not shown.
     */
    public static void show(final Activity activity, InterstitialData data, CloseListener closeListener) {
        // Every exit that shows nothing calls onClosed right away, so callers can continue the
        // same way whether or not an ad appears. closeListener must therefore never be null.
        if (!AdPolicy.interstitial.isAllowed()) {
            closeListener.onClosed();
            return;
        }

        init(activity);

        // This is only reported; the show attempt continues.
        if (activity.isFinishing()) {
            Preconditions.reportError("Better not show an interstitial on a finishing Activity, use a closeListener to finish the Activity after the interstitial is closed.");
        }

        final InterstitialState showWhenReady = InterstitialState.SHOW_WHEN_READY;
        final InterstitialState shown = InterstitialState.SHOWN;
        // Data already shown or waiting to be shown is never shown again. SHOWN data is reset to
        // LOADING and reloaded so the same object can be passed to a later call, and its old
        // listener is cleared.
        if (data != null && (data.state == shown || data.state == showWhenReady)) {
            Preconditions.reportError("Don't try to show the same InterstitialData more than once. If the show method returns true, preload new data before calling show again.");
            if (data.state == shown || data.state == InterstitialState.ERROR) {
                data.closeListener = null;
                data.state = InterstitialState.LOADING;
                data.load();
            }
            closeListener.onClosed();
            return;
        }

        if (!adEnabled) {
            closeListener.onClosed();
            return;
        }

        DefaultInterstitialConfig config = defaultConfig;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        long currentTimeMillis = System.currentTimeMillis();
        // At most the current time
        long lastInterstitialMillis = Math.min(currentTimeMillis, sharedPreferences.getLong("last_interstitial", 0));

        ActivityHelper.updateSessionTimes();
        long startTimeMillis = ActivityHelper.sessionStartMillis;
        // delta is never negative because the stored time is clamped to now. A missing preference
        // reads as 0, so this check does not delay the first interstitial.
        long delta = (currentTimeMillis - lastInterstitialMillis);
        int optimalSec = config.delaySeconds;
        String interstitialPause = RemoteConfig.instance().getString("interstitial_pause", null);
        long pauseMillis;
        try {
            // The remote value is in seconds and may be fractional: "1.5" gives 1500 ms. A null or
            // unparsable value throws here and falls back to the default config, 60 s giving 60000
            // ms.
            pauseMillis = (long) (Double.parseDouble(interstitialPause) * 1000);
        } catch (Exception e) {
            pauseMillis = optimalSec * 1000L;
        }

        // With a 60000 ms pause, at least 30000 ms of the session must have passed.
        long minDelayStartMillis = pauseMillis / 2;
        long sessionTimeMillis = currentTimeMillis - startTimeMillis;
        // The full pause must have passed since the last interstitial, and half of it since the session start.
        if ((pauseMillis > 0 && delta >= pauseMillis && sessionTimeMillis >= minDelayStartMillis)) {
            InterstitialState oldState = data != null ? data.state : null;
            // Only READY data is shown. LOADING data is not queued; the listener is called at once
            // below.
            if ((oldState == InterstitialState.READY)) {
                data.closeListener = closeListener;
                // State and time are stored before data.show(), so the pause counts from the show
                // request even if showing fails.
                data.state = InterstitialState.SHOWN;
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                // LAST_INTERSTITIAL is the same key read as "last_interstitial" above.
                edit.putLong(LAST_INTERSTITIAL, System.currentTimeMillis()).apply();
                data.show();
                return;
            }
        }
        closeListener.onClosed();
    }

    /**
     * An interstitial ad for one location, tracking its own load and show state.
     */
    public abstract static class InterstitialData {

        /**
         * Tracks state of the life cycle of this interstitial.
         */
        public InterstitialState state = InterstitialState.LOADING;

        public final InterstitialLocation location;

        public CloseListener closeListener;


        public InterstitialData(InterstitialLocation location) {
            this.location = location;
        }

        /**
         * Load the interstitial ad.
         */
        public abstract void load();

        /**
         * Show a loaded ad.
         */
        public abstract void show();

        /**
         * Called when loading has finished; shows the ad right away if showing was requested before.
         */
        public final void notifyLoaded() {
            // This mirrors show(): the state becomes SHOWN and the time is stored before the ad is
            // shown.
            if (state == InterstitialState.SHOW_WHEN_READY) {
                state = InterstitialState.SHOWN;
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext);
                sharedPreferences.edit().putLong(LAST_INTERSTITIAL, System.currentTimeMillis()).apply();
                show();
            } else {
                state = InterstitialState.READY;
            }
        }

        /**
         * Called when the ad has closed or could not be shown: the close listener hears it once.
         */
        public final void notifyClosed() {
            CloseListener listener = closeListener;
            closeListener = null;
            if (listener != null) {
                listener.onClosed();
            }
        }


    }

    public enum InterstitialState {
        // Loading.
        LOADING,
        // Loaded
        READY,
        // Loading failed.
        ERROR,
        // Show when loaded
        SHOW_WHEN_READY,
        // Shown.
        SHOWN,
    }

    public static volatile DefaultInterstitialConfig defaultConfig = new DefaultInterstitialConfig();

    private static final String ADMOB = "admob/";
    private static final String LAST_INTERSTITIAL = "last_interstitial";

    // Reads the interstitial creators for all locations once.
    public static void init(Context context) {
        // The application context is stored rather than the activity, and it is replaced on every
        // call.
        appContext = context.getApplicationContext();
        if (creators == null) {
            creators = new HashMap<InterstitialLocation, InterstitialCreator>();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            for (InterstitialLocation location : InterstitialLocation.values()) {
                String defaultConfig = context.getString(location.labelRes);
                // Lowercasing with Locale.ENGLISH keeps the key stable on any device locale:
                // IN_APP always becomes "interstitial_in_app".
                String network = defaultSharedPreferences.getString("interstitial_" + location.name().toLowerCase(Locale.ENGLISH), defaultConfig);
                InterstitialCreator creator;
                if (network.equals("none")) {
                    creator = new NoInterstitialCreator();
                } else if (network.startsWith(ADMOB)) {
                    creator = new AdMobCreator(network.substring(ADMOB.length()));
                } else if (network.startsWith("appbrain") && network.length() > 8) {
                    String modeAndLocation = network.substring(9);
                    String mode = "always";
                    if (modeAndLocation.startsWith("maybe")) {
                        mode = "maybe";
                    } else {
                        // Any mode other than "maybe" is used as "always"; an unexpected mode only
                        // warns.
                        Preconditions.checkArgumentWarn(network + " should be maybe | always", modeAndLocation.startsWith(mode));
                    }
                    String ending = modeAndLocation.substring(mode.length());
                    // An ad location is only read after a "/"; otherwise it stays null.
                    AdLocation adLocation = ending.startsWith("/") ? AdLocation.fromString(ending.substring(1)) : null;
                    creator = new AppBrainCreator(mode.equals("maybe"), adLocation);
                } else {
                    Preconditions.checkArgumentWarn("Unrecognized interstitial config string: " + network + " (use 'none' if you don't want interstitials)", false);
                    creator = new NoInterstitialCreator();
                }
                creators.put(location, creator);
            }
            // These are read only on the first init, with the current field values as defaults.
            adEnabled = defaultSharedPreferences.getBoolean("ih_adenabled", adEnabled);
            earliestUse = defaultSharedPreferences.getLong("ih_earliestuse", earliestUse);
        }
    }


}
