// Stand-in for Play Games' SnapshotContents entity: the bytes of one snapshot, held in memory.
package com.google.android.gms.games.snapshot;

public final class SnapshotContentsEntity implements SnapshotContents {
    byte[] data;

    public SnapshotContentsEntity(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public byte[] readFully() {
        return data.clone();
    }

    @Override
    public boolean writeBytes(byte[] content) {
        data = content.clone();
        return true;
    }
}
