/*
 * Runs on the store's executor to push save bytes, already merged with the local file, to the
 * cloud snapshot and report the resulting state. When connected it hands off to commitMerged,
 * which delivers the result itself. Any failure falls back to loading the local file, which save
 * already updated through mergeWithLocal, so the callback still gets a state.
 */
package app.zenvadex;

import app.common.UiUtils;
import app.state.SnapshotLoadCallback;
import cmn.Analytics;

import java.io.IOException;

final class SaveTask implements Runnable {
    private final ZenvaDexStore store;
    private final SaveStore.LoadCallback callback;
    private final byte[] data;
    SaveTask(ZenvaDexStore store, SnapshotLoadCallback callback, byte[] data) {
        this.store = store;
        this.callback = callback;
        this.data = data;
    }
    @Override
    public void run() {
        SnapshotClient client = store.client;
        LocalSaveStore localStore = store.localStore;

        // When isConnected() is false, the given data is delivered as the result without contacting
        // the cloud.
        if (!client.apiClient.isConnected()) {
            VersionedState versionedState = store.parseState(data);
            UiUtils.runOnMainThread(new LoadSuccessTask(callback, versionedState.state));
            return;
        }

        try {
            // Attempt 0 starts commitMerged's bounded re-commit loop; on success commitMerged
            // posts the result, so run returns here.
            store.commitMerged(data, callback, 0);
            return;
        } catch (IOException e) {
            // fallback to local only.
        } catch (StateMerges.MergeConflictException mce) {
            // VersionedMerger raises this when the server or disk holds a newer app version, so
            // the user is asked to update.
            if (mce.retryable) {
                UiUtils.postToMain(new SyncErrorToast(store));
            } else {
                Analytics.logError("unexpected merge exception. continueing with local state", mce);
            }
        } catch (Exception e) {
            Analytics.logError("saving to cloud failed, but state was saved locally. returning current" +
                               " local state.", e);
        }
        // Reached after every failure above, including a plain IOException, which is not logged.
        localStore.load(callback);
    }
}
