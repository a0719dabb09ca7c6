// Stand-in for Play Games' SnapshotMetadata: the snapshot's id.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadata {
    public final String snapshotId;

    public SnapshotMetadata(String id) {
        this.snapshotId = id;
    }
}
