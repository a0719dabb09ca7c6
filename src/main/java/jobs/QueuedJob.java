package jobs;

/**
 * Work posted to the game thread, chosen by kind. Kind 1 has nothing to run: posting it is what
 * counts, as it wakes the game loop for a frame after a sign-in reloaded the state.
 */
public final class QueuedJob implements Runnable {
    public QueuedJob(int kind) {
    }

    @Override
    public final void run() {
    }
}
