package app.common;

public final class ReportRunnable implements Runnable {
    public final boolean enabled;

    public ReportRunnable(boolean interchange) {
        this.enabled = interchange;
    }

    @Override
    public final void run() {
        try {
            cmn.Analytics.sendReports(enabled);
        } catch (Exception e) {
        } finally {
            // Cleared in finally so a failed send never blocks later ones.
            cmn.Analytics.sending.set(false);
        }
    }
}
