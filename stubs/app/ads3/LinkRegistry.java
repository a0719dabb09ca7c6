// Stand-in for the ad SDK's alert filters: a named filter decides whether an app alert shows and
// hears when it has been shown.
package app.ads3;

import app.proto.AppAlert;

public final class LinkRegistry {
    public abstract static class LinkEntry {
        public LinkEntry(String name) {
        }

        public abstract boolean shouldShow(AppAlert alert);

        /** valid: whether the alert could be shown. */
        public abstract void onShown(AppAlert alert, boolean valid);
    }
}
