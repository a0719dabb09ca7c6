/*
 * Adapts a ValueNotifier to the Notifier base: notifyListener passes the listener straight to
 * accept, with no data of its own attached.
 */
package app.playgames.callbacks;

public final class ListenerNotifier extends GamesCallbacks.Notifier {
    public final GamesCallbacks.ValueNotifier notifier;

    public ListenerNotifier(GamesCallbacks.ValueNotifier notifier) {
        this.notifier = notifier;
    }

    @Override
    public final void notifyListener(Object listener) {
        this.notifier.accept(listener);
    }
}
