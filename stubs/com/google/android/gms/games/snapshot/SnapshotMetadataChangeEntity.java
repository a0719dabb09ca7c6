// Stand-in for Play Games' SnapshotMetadataChangeEntity (compile only): the parcelled metadata
// change that the games service's snapshot commit and conflict resolution calls take, with the
// snapshot id(s) and the contents.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataChangeEntity {
}
