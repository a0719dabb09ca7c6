/*
 * Notifier with two unrelated targets: notifyIndexed calls onJoinedRoom on a RoomUpdateListener,
 * ignoring status and Room, and accept calls onInvitationRemoved on an InvitationListener.
 */
package app.playgames.callbacks;

import app.playgames.invitations.InvitationListener;
import app.playgames.realtime.Room;
import app.playgames.realtime.RoomUpdateListener;

public final class JoinRoomUpdater implements GamesCallbacks.IndexedNotifier, GamesCallbacks.ValueNotifier {
    public static final JoinRoomUpdater INSTANCE = new JoinRoomUpdater();

    public JoinRoomUpdater() {
    }

    /**
     * The invitation-id constructor keeps nothing, so instances made with it act like INSTANCE.
     */
    public JoinRoomUpdater(String invitationId) {
    }

    @Override
    public void notifyIndexed(Object target, int statusCode, Room holder) {
        ((RoomUpdateListener) target).onJoinedRoom();
    }

    @Override
    public void accept(Object target) {
        ((InvitationListener) target).onInvitationRemoved();
    }
}
