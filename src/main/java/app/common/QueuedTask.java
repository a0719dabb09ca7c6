/*
 * Fires when a delayed post expires: drops its entry from the queue's delayed map, appends the
 * task to pending, then drains, waiting for init when the queue is serial.
 */
package app.common;

import java.util.HashMap;

public final class QueuedTask implements Runnable {
	public final TaskQueue queue;
	public final Runnable task;

	public QueuedTask(TaskQueue queue, Runnable task) {
		this.queue = queue;
		this.task = task;
	}

	@Override
	public final void run() {
		final HashMap<Runnable, QueuedTask> dm = queue.delayed;
		dm.remove(task);
		queue.pending.add(task);
		if (queue.serial) {
			AppBrainPrefs.INSTANCE.runAfterInit(queue.drainTask);
		} else {
			queue.drain();
		}
	}
}
