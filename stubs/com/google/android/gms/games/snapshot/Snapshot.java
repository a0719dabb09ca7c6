// Stand-in for Play Games' Snapshot: its metadata, its contents and the version of the
// stored snapshot it was opened at.
package com.google.android.gms.games.snapshot;

public final class Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContentsEntity contents;
    final int version;

    Snapshot(String id, byte[] data, int version) {
        this.metadata = new SnapshotMetadata(id);
        this.contents = new SnapshotContentsEntity(data);
        this.version = version;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public SnapshotContentsEntity getSnapshotContents() {
        return contents;
    }
}
