/*
 * Stateless ListNotifier that calls onPeersDisconnected on a RoomStatusListener and ignores the
 * Room and list; a target of any other type fails the cast.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

import java.util.ArrayList;

public final class DismissRoomUpdater implements GamesCallbacks.ListNotifier {
    public static final DismissRoomUpdater INSTANCE = new DismissRoomUpdater();

    @Override
    public final void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeersDisconnected();
    }
}
