/*
 * Shows a long toast, through the store's context, asking the user to update; SaveTask and
 * ZenvaDexStore.load post it after a retryable merge conflict.
 */
package app.zenvadex;

import android.widget.Toast;

public final class SyncErrorToast implements Runnable {
    private final ZenvaDexStore store;
    SyncErrorToast(ZenvaDexStore store) { this.store = store; }
    private final String message = "Problems synchronizing state. Please update to the latest version.";
    @Override
    public void run() {
        Toast.makeText(store.context, message, Toast.LENGTH_LONG).show();
    }
}
