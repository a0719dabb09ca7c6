/*
 * Runs its UserAgentLoader through BackgroundTask, which moves work that was posted to the main
 * thread onto a background thread.
 */
package app.common;

public final class PostRunnable implements Runnable {
    public final Runnable task;

    public PostRunnable(UserAgentLoader task) {
        this.task = task;
    }

    @Override
public final void run() {
        BackgroundTask.execute(task);
    }
}
