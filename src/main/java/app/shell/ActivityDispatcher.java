/*
 * Relays each StateStore snapshot to BaseActivity by posting a DispatchedTask to the activity's UI
 * thread, so the snapshot is handled there rather than on the calling thread.
 */
package app.shell;

import app.state.StateStore;

import pending.PendingState;

public final class ActivityDispatcher implements StateStore.SnapshotListener {
    public final BaseActivity activity;

    public ActivityDispatcher(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSnapshot(PendingState pendingState) {
        BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        baseActivity.runOnUiThread(new DispatchedTask(1, baseActivity, pendingState));
    }
}
