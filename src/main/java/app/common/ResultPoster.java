/*
 * Main-thread runnable that hands a BackgroundTask its result.
 */
package app.common;

public final class ResultPoster<Result> implements Runnable {
	public final BackgroundTask task;
	public final Result result;

	@SuppressWarnings("rawtypes")
	public ResultPoster(BackgroundTask task, Result result) {
		this.task = task;
		this.result = result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		// Cancelled tasks skip onPostExecute, but status still becomes FINISHED.
		if (!task.cancelled.get()) {
			task.onPostExecute(result);
		}
		task.status = BackgroundTask.Status.FINISHED;
	}
}
