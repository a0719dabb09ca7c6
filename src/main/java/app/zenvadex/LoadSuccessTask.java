package app.zenvadex;

import u6.v_2;

/**
 * Posted to the main thread. value can be null when no local file exists.
 */
final class LoadSuccessTask implements Runnable {
    private final SaveStore.LoadCallback callback;
    private final v_2 value;
    LoadSuccessTask(SaveStore.LoadCallback callback, v_2 value) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public void run() { callback.onSuccess(value); }
}
