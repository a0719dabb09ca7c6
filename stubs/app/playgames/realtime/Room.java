// Stand-in for Play Games' real-time room (compile only).
package app.playgames.realtime;

public final class Room {
}
