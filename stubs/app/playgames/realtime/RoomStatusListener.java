// Stand-in for Play Games' real-time room status listener (compile only).
package app.playgames.realtime;

public interface RoomStatusListener {
    void onPeerJoined();

    void onPeerLeft();

    void onPeerDeclined();

    void onPeerInvitedToRoom();

    void onPeersConnected();

    void onPeersDisconnected();

    void onRoomConnecting();

    void onRoomAutoMatching();

    void onConnectedToRoom();

    void onDisconnectedFromRoom();
}
