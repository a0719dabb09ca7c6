package app.common;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Simplified AsyncTask that runs tasks on a fixed thread pool and posts the
 * result to the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

	/**
	 * Indicates the current status of the task. Each status will be set only
	 * once during the lifetime of a task.
	 */
	public static enum Status {
		/**
		 * Indicates that the task has not been executed yet.
		 */
		PENDING,
		/**
		 * Indicates that the task is running.
		 */
		RUNNING,
		/**
		 * Indicates that the task has finished.
		 */
		FINISHED,
	}

	/**
	 * params is filled in by execute() before the task is submitted to the executor.
	 */
	public static abstract class WorkerCallable<Params, Result> implements
			Callable<Result> {
		public Params[] params;
	}

	// Tasks are executed in parallel on a fixed thread pool.
	public static final ExecutorService THREAD_POOL;

	public static volatile ExecutorService executor;

	static {
		ThreadFactory factory = new ThreadFactory() {
			public final AtomicInteger threadCount = new AtomicInteger(1);

			@Override
			public final Thread newThread(Runnable r) {
				return new Thread(r, "_AsyncTask #"
						+ threadCount.getAndIncrement());
			}
		};
		// Pool size is twice the CPU count, clamped to 4..16. For example, 1 core gives 4 threads,
		// 4 cores give 8, and 12 cores give 16.
		int c = PlatformSupport.getInstance().getCpuCount();
		THREAD_POOL = Executors
				.newFixedThreadPool(Math.min(16, Math.max(4, c * 2)), factory);
		new LinkedList<>();
		executor = THREAD_POOL;
	}

	/**
	 * Runs a plain Runnable on the current executor; nothing is posted back to the main thread.
	 */
	public static void execute(Runnable r) {
		executor.execute(r);
	}

	public volatile Status status = Status.PENDING;
	public final AtomicBoolean cancelled = new AtomicBoolean();
	/**
	 * Set once call() starts. done() posts only when call() never ran, so each task posts at most
	 * one ResultPoster.
	 */
	public final AtomicBoolean taskInvoked = new AtomicBoolean();

	public final WorkerCallable<Params, Result> worker = new WorkerCallable<Params, Result>() {
		@Override
		public final Result call() {
			taskInvoked.set(true);
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

			Result result = doInBackground(params);
			// The result is posted from the worker thread itself, before the future completes.
			UiUtils.mainHandler.post(new ResultPoster<Result>(
					BackgroundTask.this, result));

			return result;
		}
	};

	public abstract Result doInBackground(Params... params);

	public final FutureTask<Result> future = new FutureTask<Result>(worker) {
		@Override
		public final void done() {
			try {
				final Result result = get();
				if (!taskInvoked.get()) {
					UiUtils.mainHandler.post(new ResultPoster<Result>(
							BackgroundTask.this, result));
				}
			} catch (InterruptedException e) {
				// ignored
			} catch (ExecutionException e) {
				throw new RuntimeException(
						"An error occurred while executing doInBackground()",
						e.getCause());
			} catch (CancellationException e) {
				if (!taskInvoked.get()) {
					UiUtils.mainHandler.post(new ResultPoster<Result>(
							BackgroundTask.this, null));
				}
			}
		}
	};

	/**
	 * Runs on the UI thread with the result of the task, unless the task was
	 * cancelled.
	 */
	public abstract void onPostExecute(final Result result);

	/**
	 * Executes the task with the specified parameters on the executor. A task
	 * can be executed only once.
	 * 
	 * @param params
	 *            The parameters passed to {@link #doInBackground(Object...)}.
	 */
	public final void execute(Params... params) {
		// The volatile executor is read once, so the check and the submit use the same executor.
		final Executor exec = executor;
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task has already been executed "
								+ "(a task can be executed only once)");
			default:
				break;
			}
		}
		// status is set before submission; from here on a second execute() call throws.
		status = Status.RUNNING;
		worker.params = params;
		exec.execute(future);
	}

}
