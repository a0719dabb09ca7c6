/*
 * Holds a DataHolder and an IndexedNotifier; on notifyListener it reads the DataHolder's status
 * code, builds a Room from it and calls notifyIndexed with listener, code and Room.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;

import com.google.android.gms.common.data.DataHolder;

public final class SnapshotNotifier extends GamesCallbacks.Notifier {
    public final DataHolder dataHolder;
    public final GamesCallbacks.IndexedNotifier notifier;

    public SnapshotNotifier(DataHolder dataHolder, GamesCallbacks.IndexedNotifier notifier) {
        this.notifier = notifier;
        this.dataHolder = dataHolder;
    }

    @Override
    public final void notifyListener(Object listener) {
        DataHolder dataHolder = this.dataHolder;
        int statusCode = dataHolder.statusCode;
        // A fresh Room is built each time notifyListener runs.
        Room holder = GamesCallbacks.buildHolder(dataHolder);
        this.notifier.notifyIndexed(listener, statusCode, holder);
    }
}
