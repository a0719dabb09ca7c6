package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * TaskQueue is a way to queue up background tasks while being ignorant to how
 * they are executed by serializing execution of the tasks. Supports adding and
 * delaying tasks.
 */
public final class TaskQueue {
	/**
	 * Touched on the main thread: enqueue posts there, and QueuedTask runs on the main-looper
	 * handler.
	 */
	public final LinkedList<Runnable> pending = new LinkedList<Runnable>();
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final HashMap<Runnable, QueuedTask> delayed = new HashMap<Runnable, QueuedTask>();
	public final Runnable drainTask = new Runnable() {
		@Override
		public void run() {
			drain();
		}
	};
	// task currently running, null when idle
	public BackgroundTask<Void, Void, Void> currentTask;
	public final boolean serial;

	public TaskQueue() {
		serial = true;
	}

	/**
	 * Runs at most one task at a time. onPostExecute clears currentTask on the main thread and
	 * then pulls the next task.
	 */
	public final void drain() {
		// run the next queued task only if no task is running
		if (currentTask != null) {
			return;
		}

		final Runnable task = pending.poll();
		// nothing queued
		if (task == null) {
			return;
		}

		// run the task in the background, then drain again
		currentTask = new BackgroundTask<Void, Void, Void>() {
			@Override
			public Void doInBackground(Void[] params) {
				task.run();
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				currentTask = null;
				drain();
			}
		};
		currentTask.execute();
	}

	public final void enqueue(final Runnable task) {
		UiUtils.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				pending.add(task);
				if (serial) {
					// In serial mode, draining waits until SdkPrefs has finished initialising.
					AppBrainPrefs.INSTANCE.runAfterInit(drainTask);
				} else {
					drain();
				}
			}
		});
	}

}
