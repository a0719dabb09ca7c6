// Stand-in for the ad SDK's names of the interstitial states, for its log messages.
package app.util;

public final class StateNames {
    private static final String[] NAMES = {"IDLE", "LOADING", "PRELOADED", "SCHEDULED_PRELOAD",
            "SHOWING", "SHOWING_RELOAD", "RELOAD_ON_HIDE"};

    public static String describe(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : "UNKNOWN(" + state + ")";
    }
}
