// Stand-in for Play Games' player parcelable (compile only).
package com.google.android.gms.games;

public final class PlayerEntity {
}
