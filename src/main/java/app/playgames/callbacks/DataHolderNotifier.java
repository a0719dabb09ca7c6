/*
 * Keeps a DataHolder, a list and a ListNotifier until a listener is ready, then builds a Room from
 * the data and passes listener, Room and list to the notifier.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

public final class DataHolderNotifier extends GamesCallbacks.Notifier {
    public final DataHolder dataHolder;
    public final ArrayList list;
    public final GamesCallbacks.ListNotifier notifier;

    public DataHolderNotifier(GamesCallbacks.ListNotifier notifier, DataHolder dataHolder, ArrayList list) {
        this.notifier = notifier;
        this.dataHolder = dataHolder;
        this.list = list;
    }

    @Override
    public final void notifyListener(Object listener) {
        // The Room is built anew on each notifyListener call rather than once at construction, so
        // two listeners each get their own Room.
        Room holder = GamesCallbacks.buildHolder(this.dataHolder);
        ArrayList list = this.list;
        this.notifier.notifyList(listener, holder, list);
    }
}
