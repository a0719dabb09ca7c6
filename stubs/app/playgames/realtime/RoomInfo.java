// Stand-in for Play Games' real-time room parcelable (compile only).
package app.playgames.realtime;

public final class RoomInfo {
}
