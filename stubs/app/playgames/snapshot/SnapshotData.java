// Stand-in for Play Games' snapshot metadata parcelable (compile only).
package app.playgames.snapshot;

public final class SnapshotData {
}
