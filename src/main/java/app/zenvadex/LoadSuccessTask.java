/*
 * Runnable that hands a loaded or saved message to the callback's onSuccess; the stores post it to
 * the main thread so the callback runs there.
 */
package app.zenvadex;

import protolite.MessageLite;

final class LoadSuccessTask implements Runnable {
    private final SaveStore.LoadCallback callback;
    private final MessageLite value;
    LoadSuccessTask(SaveStore.LoadCallback callback, MessageLite value) {
        this.callback = callback;
        this.value = value;
    }
    @Override
    public void run() { callback.onSuccess(value); }
}
