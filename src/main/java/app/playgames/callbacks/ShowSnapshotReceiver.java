/*
 * Stateless notifier for room creation and disconnection: notifyIndexed calls onRoomCreated on a
 * RoomUpdateListener and notifySimple calls onDisconnectedFromRoom on a RoomStatusListener; status
 * code and Room are ignored.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;
import app.playgames.realtime.RoomUpdateListener;

public final class ShowSnapshotReceiver implements GamesCallbacks.IndexedNotifier, GamesCallbacks.SimpleNotifier {
    public static final ShowSnapshotReceiver INSTANCE = new ShowSnapshotReceiver();
    /**
     * No fields, so identical in behaviour to INSTANCE.
     */
    public static final ShowSnapshotReceiver OTHER_INSTANCE = new ShowSnapshotReceiver();

    @Override
    public void notifyIndexed(Object target, int statusCode, Room holder) {
        ((RoomUpdateListener) target).onRoomCreated();
    }

    @Override
    public void notifySimple(Room holder, Object target) {
        ((RoomStatusListener) target).onDisconnectedFromRoom();
    }
}
