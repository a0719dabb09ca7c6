/*
 * Sends crash reports on a background thread, ignores any exception, and always clears
 * Analytics.sending so that a later CrashCheckTask can send again.
 */
package app.common;

public final class ReportRunnable implements Runnable {
    public final boolean remembered;

    public ReportRunnable(boolean remembered) {
        this.remembered = remembered;
    }

    @Override
    public final void run() {
        try {
            cmn.Analytics.sendReports(remembered);
        } catch (Exception e) {
        } finally {
            cmn.Analytics.sending.set(false);
        }
    }
}
