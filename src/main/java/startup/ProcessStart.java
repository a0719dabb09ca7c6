package startup;

/**
 * When the app process started (ms); banners read their settings again after a new start.
 */
public final class ProcessStart {
    public static volatile long startTime;
}
