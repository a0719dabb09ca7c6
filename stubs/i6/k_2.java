// Stand-in for Play Games' Snapshots API with the cloud kept in memory. A commit made from an older
// version than the stored one (another device's write) is kept as a conflict; the next open reports
// it (status 4004) with both snapshots, and resolveConflict stores the resolution. Calls on a
// client that is not connected are cancelled (status 16).
package i6;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class k_2 {
    /** CommitSnapshotResult. */
    public static final class a_2 implements Result {
        private final Status status;

        a_2(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    /** OpenSnapshotResult. */
    public static final class b_2 implements Result {
        private final Status status;
        private final e_2 snapshot;
        private final e_2 conflicting;
        private final c_2 resolution;

        b_2(Status status, e_2 snapshot, e_2 conflicting) {
            this.status = status;
            this.snapshot = snapshot;
            this.conflicting = conflicting;
            this.resolution = conflicting == null ? null : new c_2(new byte[0]);
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public e_2 getSnapshot() {
            return snapshot;
        }

        public e_2 getConflictingSnapshot() {
            return conflicting;
        }

        public String getConflictId() {
            return conflicting == null ? null : snapshot.C0().f + "/" + snapshot.version;
        }

        public i6.b_2 getResolutionSnapshotContents() {
            return resolution;
        }
    }

    private static final class Stored {
        byte[] data = new byte[0];
        int version;
        byte[] conflict;
    }

    private final Map<String, Stored> stored = new HashMap<>();

    public synchronized PendingResult<b_2> open(GoogleApiClient client, String name, boolean create, int conflictPolicy) {
        Stored s = stored.get(name);
        if (!client.isConnected() || s == null && !create) {
            return new PendingResult<>(new b_2(new Status(client.isConnected() ? 4000 : 16, null), null, null));
        }
        if (s == null) {
            stored.put(name, s = new Stored());
        }
        e_2 snapshot = new e_2(name, s.data, s.version);
        if (s.conflict != null) {
            return new PendingResult<>(new b_2(new Status(4004, "conflict"), snapshot, new e_2(name, s.conflict, s.version)));
        }
        return new PendingResult<>(new b_2(new Status(0, null), snapshot, null));
    }

    public synchronized PendingResult<b_2> resolveConflict(GoogleApiClient client, String conflictId, String snapshotId, g_2 change, i6.b_2 contents) {
        Stored s = stored.get(snapshotId);
        if (!client.isConnected() || s == null || s.conflict == null || !conflictId.equals(snapshotId + "/" + s.version)) {
            return new PendingResult<>(new b_2(new Status(client.isConnected() ? 4002 : 16, null), null, null));
        }
        s.conflict = null;
        s.data = ((c_2) contents).r1();
        s.version++;
        return new PendingResult<>(new b_2(new Status(0, null), new e_2(snapshotId, s.data, s.version), null));
    }

    public synchronized PendingResult<a_2> commitAndClose(GoogleApiClient client, e_2 snapshot, g_2 change) {
        if (!client.isConnected()) {
            return new PendingResult<>(new a_2(new Status(16, null)));
        }
        Stored s = stored.get(snapshot.C0().f);
        if (snapshot.version != s.version) {
            s.conflict = snapshot.h1().r1();
        } else {
            s.data = snapshot.h1().r1();
            s.version++;
        }
        return new PendingResult<>(new a_2(new Status(0, null)));
    }
}
