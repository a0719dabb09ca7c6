/*
 * Host services for ad code: settings lookup, a clock and UI-thread posting.
 */
package app.ads;

public interface AdHost {
    String getSetting(String key);

    String getSettingOr(String key, String defaultValue);

    long getTime();

    void runOnUi(Runnable task);
}
