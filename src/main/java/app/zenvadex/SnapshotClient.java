/*
 * Wraps the Play Games Snapshots API for one save named "savegame"; every call blocks on await, so
 * callers run it on a background thread. openResolved opens the snapshot, creating it if missing.
 * While the open reports a conflict, it reads both payloads, merges them with conflictResolver,
 * writes the merge into the resolution contents and calls resolveConflict, up to five times.
 * loadBytes returns the resolved contents, and ZenvaDexStore.commitMerged opens through
 * openResolved before writing.
 */
package app.zenvadex;

import app.common.Preconditions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

/**
 * A thin-ish wrapper around the play games snapshots API.
 * <p>
 * Opens the save game snapshot and resolves conflicts with the given resolver.
 */
public final class SnapshotClient {
  public final GoogleApiClient apiClient;
  private final String saveName;
  private final int openMode;
    /**
     * Public so commitMerged can merge server bytes into its own data before writing; a null
     * resolver turns any conflict into an IllegalStateException.
     */
    public final StateMerges.ConflictResolver<byte[]> conflictResolver;

  public SnapshotClient(GoogleApiClient apiClient, ByteStateResolver conflictResolver) {
      this.saveName = "savegame";
      this.apiClient = apiClient;
      this.openMode = -1;
      this.conflictResolver = conflictResolver;
  }

  /**
   * Raised for a failed open that is neither a cancellation nor a conflict; the message carries
   * the status code and text.
   */
  private static final class UnexpectedStatusException extends RuntimeException {
    final int statusCode;
    final String statusMessage;

    UnexpectedStatusException(Status status) {
        super();
        this.statusCode = status.statusCode;
        this.statusMessage = status.statusMessage;
    }

    @Override
    public String getMessage() {
        return "Unexpected status code: " + statusCode + ", statusMessage: " + statusMessage;
    }
  }

  /**
   * Extends IOException, so a handler that catches IOException treats cancellation like an I/O
   * failure and falls back to local state.
   */
  static final class OperationCancelledException extends IOException {
      OperationCancelledException() {
          super("Operation cancelled due to client disconnect or cancel");
      }
  }

  /**
   * @return true when {@code result} is cancelled (16) or interrupted (14)
   */
  static boolean isCancelled(Snapshots.OpenSnapshotResult result) {
    return result.getStatus().statusCode == 16
        || result.getStatus().statusCode == 14;
  }

  /**
   * Load the server-side save state.
   */
  public synchronized byte[] loadBytes() throws IOException, StateMerges.MergeConflictException {
    // Synchronized on this client, the same lock as commitMerged's synchronized(client) block, so
    // a load never interleaves with a commit.
    return openResolved().getSnapshot().getSnapshotContents().readFully();
  }

  Snapshots.OpenSnapshotResult openResolved()
          throws IOException, StateMerges.MergeConflictException {
      // Open the snapshot, creating if necessary
      Snapshots.OpenSnapshotResult result = Games.Snapshots.open(apiClient,
                                    saveName, true, openMode)
                                    .await();

      // The counter is compared before it is incremented, so at most five resolve attempts run; if
      // all five fail, the error message reports retries: 6.
      int retryCounter = 0;
      while (!result.getStatus().isSuccess() && retryCounter++ < 5) {
          if (isCancelled(result))
              throw new OperationCancelledException();

          // only a conflict (status 4004) is resolved here
          if (result.getStatus().statusCode != 4004)
              throw new UnexpectedStatusException(result.getStatus());

          if (conflictResolver == null)
              throw new IllegalStateException("Conflict despite automatic conflict resolution");

          // These resolution contents receive the merged bytes and are passed back to
          // resolveConflict.
          SnapshotContents newContents = result.getResolutionSnapshotContents();
          // getSnapshot is treated as the server side and getConflictingSnapshot as the local
          // side, matching the resolver's argument order.
          byte[] serverPayload = result.getSnapshot().getSnapshotContents().readFully();
          byte[] localPayload = result.getConflictingSnapshot().getSnapshotContents().readFully();

          // A MergeConflictException here leaves openResolved with the conflict unresolved.
          byte[] merged = conflictResolver.resolve(serverPayload, localPayload);

          ((SnapshotContentsEntity) newContents).writeBytes(merged);

          // Attempt to resolve conflict
          String conflictId = result.getConflictId();
          String unique = result.getSnapshot().getMetadata().snapshotId;

          String conflictUnique = result.getConflictingSnapshot().getMetadata().snapshotId;

          // Both sides must carry the same snapshot id, because resolveConflict receives that
          // single id.
          Preconditions.checkState(conflictUnique.equals(unique));

          // The loop checks the new result again, because resolving can report a further conflict.
          result = Games.Snapshots.resolveConflict(apiClient,
                  conflictId, unique, SnapshotMetadataChange.EMPTY_CHANGE,
                  result.getResolutionSnapshotContents()).await();

      }

      // If after retrying we still can't resolve it, give up on reading the data.
      if (!result.getStatus().isSuccess()) {
          // Cancellation on the final result is still reported as OperationCancelledException
          // rather than as a state error.
          if (isCancelled(result))
              throw new OperationCancelledException();

          throw new IllegalStateException(
                  "Couldn't resolve conflicts: retries: " + retryCounter +
                          ", status: " + result.getStatus().statusCode + "/" +
                          result.getStatus().statusMessage);
      }

      return result;
  }
}
