/*
 * Stateless ListNotifier that calls onPeersConnected on a RoomStatusListener and ignores the Room
 * and list; a target of any other type fails the cast.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

import java.util.ArrayList;

public final class LeaveRoomUpdater implements GamesCallbacks.ListNotifier {
    public static final LeaveRoomUpdater INSTANCE = new LeaveRoomUpdater();

    @Override
    public final void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeersConnected();
    }
}
