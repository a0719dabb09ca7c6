/*
 * Holds a DataHolder and a SimpleNotifier; each notifyListener call builds a fresh Room from the
 * DataHolder and calls notifySimple with that Room and the listener.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;

import com.google.android.gms.common.data.DataHolder;

public final class ParticipantNotifier extends GamesCallbacks.Notifier {
    public final DataHolder dataHolder;
    public final GamesCallbacks.SimpleNotifier notifier;

    public ParticipantNotifier(DataHolder dataHolder, GamesCallbacks.SimpleNotifier notifier) {
        this.notifier = notifier;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void notifyListener(Object listener) {
        Room holder = GamesCallbacks.buildHolder(this.dataHolder);
        // Argument order here is Room first, listener second, the reverse of ListNotifier and
        // IndexedNotifier, which take the listener first.
        this.notifier.notifySimple(holder, listener);
    }
}
