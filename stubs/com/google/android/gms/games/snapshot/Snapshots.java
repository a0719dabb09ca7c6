// Stand-in for Play Games' Snapshots API with the cloud kept in memory. A commit made from an older
// version than the stored one (another device's write) is kept as a conflict; the next open reports
// it (status 4004) with both snapshots, and resolveConflict stores the resolution. Calls on a
// client that is not connected are cancelled (status 16).
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Snapshots live only in this object's map, not in the cloud as with Play Games.
 */
public final class Snapshots {
    public static final class CommitSnapshotResult implements Result {
        private final Status status;

        CommitSnapshotResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    public static final class OpenSnapshotResult implements Result {
        private final Status status;
        private final Snapshot snapshot;
        private final Snapshot conflicting;
        private final SnapshotContentsEntity resolution;

        OpenSnapshotResult(Status status, Snapshot snapshot, Snapshot conflicting) {
            this.status = status;
            this.snapshot = snapshot;
            this.conflicting = conflicting;
            this.resolution = conflicting == null ? null : new SnapshotContentsEntity(new byte[0]);
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflicting;
        }

        public String getConflictId() {
            // The conflict id is built locally from name and version; Play Games issues it from
            // the service.
            return conflicting == null ? null : snapshot.getMetadata().snapshotId + "/" + snapshot.version;
        }

        public SnapshotContents getResolutionSnapshotContents() {
            return resolution;
        }
    }

    private static final class Stored {
        byte[] data = new byte[0];
        int version;
        byte[] conflict;
    }

    private final Map<String, Stored> stored = new HashMap<>();

    /**
     * conflictPolicy is ignored: a stored conflict is always reported for manual resolution, where
     * Play Games would resolve it under its automatic policies.
     */
    public synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name, boolean create, int conflictPolicy) {
        Stored s = stored.get(name);
        if (!client.isConnected() || s == null && !create) {
            return new PendingResult<>(new OpenSnapshotResult(new Status(client.isConnected() ? 4000 : 16, null), null, null));
        }
        if (s == null) {
            stored.put(name, s = new Stored());
        }
        Snapshot snapshot = new Snapshot(name, s.data, s.version);
        if (s.conflict != null) {
            return new PendingResult<>(new OpenSnapshotResult(new Status(4004, "conflict"), snapshot, new Snapshot(name, s.conflict, s.version)));
        }
        return new PendingResult<>(new OpenSnapshotResult(new Status(0, null), snapshot, null));
    }

    public synchronized PendingResult<OpenSnapshotResult> resolveConflict(GoogleApiClient client, String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents) {
        Stored s = stored.get(snapshotId);
        if (!client.isConnected() || s == null || s.conflict == null || !conflictId.equals(snapshotId + "/" + s.version)) {
            return new PendingResult<>(new OpenSnapshotResult(new Status(client.isConnected() ? 4002 : 16, null), null, null));
        }
        s.conflict = null;
        s.data = ((SnapshotContentsEntity) contents).readFully();
        s.version++;
        return new PendingResult<>(new OpenSnapshotResult(new Status(0, null), new Snapshot(snapshotId, s.data, s.version), null));
    }

    /**
     * The metadata change is ignored here, unlike Play Games, which applies it.
     */
    public synchronized PendingResult<CommitSnapshotResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        if (!client.isConnected()) {
            return new PendingResult<>(new CommitSnapshotResult(new Status(16, null)));
        }
        Stored s = stored.get(snapshot.getMetadata().snapshotId);
        if (snapshot.version != s.version) {
            s.conflict = snapshot.getSnapshotContents().readFully();
        } else {
            s.data = snapshot.getSnapshotContents().readFully();
            s.version++;
        }
        return new PendingResult<>(new CommitSnapshotResult(new Status(0, null)));
    }
}
