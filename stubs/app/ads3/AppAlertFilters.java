// Stand-in for the ad SDK's alert filters under the names its promotion filter uses: whether an
// alert is available, and what happens once it was shown (LinkRegistry.LinkEntry).
package app.ads3;

import app.proto.AppAlert;

public final class AppAlertFilters {
    public abstract static class AlertFilter extends LinkRegistry.LinkEntry {
        public AlertFilter(String name) {
            super(name);
        }

        public abstract boolean isAvailable(AppAlert alert);

        public abstract void onAlertClosed(AppAlert alert, boolean openedLink);

        @Override
        public final boolean shouldShow(AppAlert alert) {
            return isAvailable(alert);
        }

        @Override
        public final void onShown(AppAlert alert, boolean valid) {
            onAlertClosed(alert, valid);
        }
    }
}
