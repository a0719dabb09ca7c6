/*
 * Load callback that merges a successfully loaded PendingState into its StateStore through
 * StateStore.applySnapshot. A failed load is ignored.
 */
package app.state;

import app.zenvadex.SaveStore;

import pending.PendingState;

import protolite.MessageLite;

public final class LegacySnapshotCallback implements SaveStore.LoadCallback<PendingState> {
	@Override
	public final void onSuccess(MessageLite message) {
		PendingState old = (PendingState) message;
		StateStore.applySnapshot(store, old);
	}

	@Override
	public final void onFailure() {
	}

	public final StateStore store;

	public LegacySnapshotCallback(StateStore store) {
		this.store = store;
	}
}
