package app.zenvadex;

import app.state.SnapshotLoadCallback;
import pending.PendingState;
import protolite.MessageLite;

/**
 * Base class for loading and saving a proto message state.
 *
 * @param <T> the type of the stored state
 */
public abstract class SaveStore<T extends MessageLite> {
    /**
     * Load data into this store, posting the result back to the main thread.
     *
     * @param callback the callback to invoke when the state has been loaded
     */
    public abstract void load(LoadCallback<T> callback);

    /**
     * Replace the store data.
     * <p>
     * Once the save operation has completed, the callback is invoked.
     *
     * @param callback the callback to invoke when the save operation is done
     */
    public abstract void save(SnapshotLoadCallback callback, PendingState state);

    /**
     * The callback for receiving load results
     *
     * @param <T> the type of the loaded state
     */
    public static interface LoadCallback<T> {
        /** Invoked when the state has been load successfully. */
        void onSuccess(MessageLite result);

        /** Invoked when the state could not be loaded or was corrupt. */
        void onFailure();
    }
}
