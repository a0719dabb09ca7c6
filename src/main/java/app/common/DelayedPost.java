/*
 * Schedules a task on a TaskQueue's handler after delayMillis, keeping one pending QueuedTask per
 * task in the queue's delayed map.
 */
package app.common;

import android.os.Handler;

import java.util.HashMap;

import app.ads3.Controller;

public final class DelayedPost implements Runnable {
	public final TaskQueue queue;
	public final Runnable task;
	public final long delayMillis;

	public DelayedPost(TaskQueue queue, Controller.PendingRunnable task, long delayMillis) {
		this.queue = queue;
		this.task = task;
		this.delayMillis = delayMillis;
	}

	@Override
	public final void run() {
		final HashMap<Runnable, QueuedTask> dm = queue.delayed;
		// Cancelling the old wrapper makes a repeat post restart the delay instead of running the
		// task twice.
		final Runnable old = dm.remove(task);
		final Handler h = queue.handler;
		if (old != null) {
			h.removeCallbacks(old);
		}
		final QueuedTask qt = new QueuedTask(queue, task);
		dm.put(task, qt);
		h.postDelayed(qt, delayMillis);
	}
}
