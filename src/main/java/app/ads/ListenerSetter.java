/*
 * Runnable that replaces the listener on a controller's options; a null listener is stored as it
 * is.
 */
package app.ads;

public final class ListenerSetter implements Runnable {
    public final AdController owner;
    public final AdListener listener;

    public ListenerSetter(AdController owner, AdListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.options.listener = listener;
    }
}
