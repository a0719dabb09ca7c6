/*
 * Save and load callback handed out by StateStore.persist. On success, the returned PendingState
 * is merged back through StateStore.applySnapshot. A failure leaves the store unchanged.
 */
package app.state;

import app.zenvadex.SaveStore;

import pending.PendingState;

import protolite.MessageLite;

public final class SnapshotLoadCallback implements SaveStore.LoadCallback<PendingState> {
	public final StateStore store;

	public SnapshotLoadCallback(StateStore store) {
		this.store = store;
	}

	@Override
	public final void onSuccess(MessageLite message) {
		PendingState snapshot = (PendingState) message;
		StateStore.applySnapshot(store, snapshot);
	}

	@Override
	public final void onFailure() {
	}
}
