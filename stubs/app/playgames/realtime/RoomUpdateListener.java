// Stand-in for Play Games' real-time room update listener (compile only).
package app.playgames.realtime;

public interface RoomUpdateListener {
    void onRoomCreated();

    void onJoinedRoom();

    void onRoomConnected();
}
