/*
 * Runnable that carries one deferred action chosen by kind. Kind 0 applies a banner ad id to a
 * controller's options. Any other kind hands a pending state to each snapshot listener of a store.
 * Target and value are cast to the types the kind needs, so a mismatched pair throws
 * ClassCastException when run.
 */
package app.ads;

import android.util.Log;

import app.ads3.AdSettings;

import app.common.Preconditions;

import pending.PendingState;

import app.state.StateStore;

public final class AdTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public AdTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    AdController controller = (AdController) target;
                    AdLocation adId = (AdLocation) value;
                    AdSettings.Options options = controller.options;
                    // A null id is accepted and clears the option. A non-null id that is not a
                    // banner is reported and logged, and the option is then set to null instead of
                    // being left as it was.
                    if (adId != null) {
                        if (!adId.banner) {
                            String message = "Ad id '" + adId + "' is not a banner id. Using no ad id instead.";
                            Preconditions.reportWarning(message);
                            Log.println(Log.ERROR, "AppBrain", message);
                            options.adId = null;
                            return;
                        }
                    }
                    options.adId = adId;
                    return;
                }
            default:
                {
                    StateStore store = (StateStore) target;
                    PendingState state = (PendingState) value;
                    // Listeners are called in the store's iteration order, each with the same
                    // state object.
                    for (StateStore.SnapshotListener listener : store.pending) {
                        listener.onSnapshot(state);
                    }
                    return;
                }
        }
    }
}
