package app.ads;

/**
 * Replaces the owner's ad listener; a null listener is stored as given.
 */
public final class ListenerSetter implements Runnable {
    public final AdController owner;
    public final AdListener listener;

    public ListenerSetter(AdController owner2, AdListener listener2) {
        this.owner = owner2;
        this.listener = listener2;
    }

    @Override
    public final void run() {
        AdController owner2 = this.owner;
        AdListener listener2 = this.listener;
        owner2.options.listener = listener2;
    }
}
