/*
 * Stateless ListNotifier that calls onPeerLeft on a RoomStatusListener and ignores the Room and
 * list; a target of any other type fails the cast.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

import java.util.ArrayList;

public final class StartRoomUpdater implements GamesCallbacks.ListNotifier {
    public static final StartRoomUpdater INSTANCE = new StartRoomUpdater();

    @Override
    public final void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeerLeft();
    }
}
