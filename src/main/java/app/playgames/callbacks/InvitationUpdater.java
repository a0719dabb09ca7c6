/*
 * Stateless notifier for two room-status events: notifyList calls onPeerDeclined and notifySimple
 * calls onRoomConnecting on a RoomStatusListener; the Room and list are ignored.
 */
package app.playgames.callbacks;

import app.playgames.realtime.Room;
import app.playgames.realtime.RoomStatusListener;

import java.util.ArrayList;

public final class InvitationUpdater implements GamesCallbacks.ListNotifier, GamesCallbacks.SimpleNotifier {
    public static final InvitationUpdater INSTANCE = new InvitationUpdater();
    /**
     * A second instance with no fields, so it behaves exactly like INSTANCE.
     */
    public static final InvitationUpdater OTHER_INSTANCE = new InvitationUpdater();

    @Override
    public void notifyList(Object target, Room holder, ArrayList list) {
        ((RoomStatusListener) target).onPeerDeclined();
    }

    @Override
    public void notifySimple(Room holder, Object target) {
        ((RoomStatusListener) target).onRoomConnecting();
    }
}
