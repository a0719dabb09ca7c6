/*
 * Stateless notifier for two room events: notifyIndexed calls onRoomConnected on a
 * RoomUpdateListener and notifyList calls onPeerInvitedToRoom on a RoomStatusListener, ignoring
 * status, Room and list.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;
import app.playgames.realtime.RoomUpdateListener;

import java.util.ArrayList;

public final class RoomUpdater implements GamesCallbacks.IndexedNotifier, GamesCallbacks.ListNotifier {
    public static final RoomUpdater INSTANCE = new RoomUpdater();
    /**
     * Holds no fields, so it acts identically to INSTANCE.
     */
    public static final RoomUpdater OTHER_INSTANCE = new RoomUpdater();

    @Override
    public void notifyIndexed(Object target, int statusCode, Room holder) {
        ((RoomUpdateListener) target).onRoomConnected();
    }

    @Override
    public void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeerInvitedToRoom();
    }
}
