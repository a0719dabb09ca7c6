// Stand-in for Play Games' room parcelable (compile only).
package com.google.android.gms.games.multiplayer.realtime;

public final class RoomEntity {
}
