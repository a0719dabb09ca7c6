/*
 * Main-thread step that clears the store's flush flag, then queues its file write on the
 * background pool.
 */
package app.common;

public final class FlushRunner implements Runnable {
	public final PrefsStore store;

	public FlushRunner(PrefsStore store) {
		this.store = store;
	}

	@Override
	public final void run() {
		store.scheduled.set(false);
		BackgroundTask.execute(store.flushTask);
	}
}
