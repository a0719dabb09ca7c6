/*
 * Stateless ListNotifier that calls onPeerJoined on a RoomStatusListener and ignores the Room and
 * list; a target of any other type fails the cast with ClassCastException.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

import java.util.ArrayList;

public final class ClearRoomUpdater implements GamesCallbacks.ListNotifier {
    public static final ClearRoomUpdater INSTANCE = new ClearRoomUpdater();

    @Override
    public final void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeerJoined();
    }
}
