/*
 * Runnable that reports a failed load or save through the callback's onFailure once it runs on the
 * main thread.
 */
package app.zenvadex;

public final class LoadFailureTask implements Runnable {
    private final SaveStore.LoadCallback callback;
    LoadFailureTask(SaveStore.LoadCallback callback, Exception e) {
        this.callback = callback;
    }
    @Override
    public void run() { callback.onFailure(); }
}
