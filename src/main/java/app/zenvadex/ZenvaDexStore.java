package app.zenvadex;

import android.content.Context;

import app.common.AppProperties;
import app.common.Preconditions;
import app.common.UiUtils;
import app.proto.VersionedStateProto;
import app.state.SnapshotLoadCallback;
import cmn.Analytics;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import pending.PendingState;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLite;
import protolite.Parser;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * Store that saves data to the local filesystem and google play.
 * <p>
 * All updates are local-first, then synced remotely. When combining state from various sources,
 * the following happens:
 * <ol>
 *     <li>Write locally: When the local state contains progress that the remote state doesn't have,
 *     then it is saved remotely.</li>
 *     <li>Load locally: When the remote state contains progress that the local state doesn't have,
 *     the progress is written locally.</li>
 * </ol>
 *
 * @param <T> the proto type of the stored state
 */

public final class ZenvaDexStore <T extends MessageLite> extends SaveStore<T>
{
    public final Context context;
    public final StateMerges.VersionedMerger<T> merger;
    public final Parser<T> parser;
    public final SnapshotClient client;
    private final ExecutorService executor;
    private final int version;
    public final MergingLocalSaveStore<T> localStore;

    public ZenvaDexStore(
            Context context,
            GoogleApiClient apiClient,
            MergingLocalSaveStore<T> localStore,
            StateMerges.VersionedMerger<T> merger,
            Parser<T> parser)
    {
        // This version is stamped onto every state this store builds. The merger rejects states
        // with a higher version.
        this.version = AppProperties.get().versionCode;
        this.context = context;
        this.localStore = localStore;
        this.merger = merger;
        this.parser = parser;
        this.client = new SnapshotClient(apiClient, new ByteStateResolver(this));
        // One worker thread runs loads and save tasks strictly in submission order.
        this.executor = java.util.concurrent.Executors.newSingleThreadExecutor(
                new DaemonThreadFactory());
    }


    /**
     * merged is null when the disk already holds the result. local is the disk bytes before the
     * merge, or null when no file exists.
     */
    private static final class MergeResult
    {
        final byte[] merged;
        final byte[] local;

        MergeResult(byte[] merged, byte[] local)
        {
            this.merged = merged;
            this.local = local;
        }
    }

    /**
     * Loads the cloud snapshot and merges it into the local file. If that changed anything, the
     * result is committed back to the cloud.
     */
    @Override
    public void load(final LoadCallback<T> callback)
    {
        Runnable task = new Runnable()
        {
            @Override
            public void run()
            {
                if (!client.apiClient.isConnected())
                {
                    localStore.load(callback);
                    return;
                }

                try
                {
                    MergeResult mr = mergeWithLocal(client.loadBytes());
                    // merged is null only when a local file exists, so mr.local is non-null here
                    // and the server added nothing.
                    if (mr.merged == null)
                    {
                        VersionedState<T> vs = parseState(mr.local);
                        UiUtils.runOnMainThread(new LoadSuccessTask(callback, vs.state));
                    }
                    else
                        commitMerged(mr.merged, callback, 0);
                    return;
                }
                // In case of exception, fallback to local state
                catch (SnapshotClient.OperationCancelledException oce)
                {
                    // ignore: client disconnected or operation cancelled
                }
                catch (StateMerges.MergeConflictException mce)
                {
                    if (mce.retryable)
                        UiUtils.postToMain(new SyncErrorToast(ZenvaDexStore.this));
                }
                catch (Exception e)
                {
                    Analytics.logError("failure loading from cloud, loading from local disk instead.", e);
                }


                // Reached after any failure. The local file may already hold the merge that
                // mergeWithLocal wrote before the commit failed.
                localStore.load(callback);
            }
        };

        executor.execute(task);
    }

    /**
     * Update the state while making sure that the updates cannot be overridden in case of
     * conflict.
     * <p>
     * A merge is done with both data server and what is saved on disk, and the result is written
     * to both the disk and the data server.
     *
     * @param pending the state to save
     * @param callback the load-saved-state callback
     */
    @Override
    public void save(final SnapshotLoadCallback callback, PendingState pending)
    {
        // The merge with the local file runs on the caller's thread, so the disk is updated before
        // any cloud work is queued.
        try
        {
            Objects.toString(pending);
            // Same encoding as VersionedState.toProto: the version goes in field bit 1 and the
            // pending data in bit 2.
            GeneratedMessageLite.Builder bst = VersionedStateProto.newBuilder();
            bst.copyOnWrite();
            VersionedStateProto withVersion = (VersionedStateProto) bst.instance;
            withVersion.bitField0_ |= 1;
            withVersion.version_ = version;
            protolite.ByteString.LiteralByteString pendingData = pending.toByteString();
            bst.copyOnWrite();
            VersionedStateProto withData = (VersionedStateProto) bst.instance;
            withData.bitField0_ |= 2;
            withData.data_ = pendingData;
            byte[] data = ((VersionedStateProto) bst.build()).toByteArray();
            MergeResult mr = mergeWithLocal(data);
            // When the disk is unchanged, the caller's data is sent as is.
            byte[] toSave = mr.merged == null ? data : mr.merged;
            SaveTask saveTask = new SaveTask(this, callback, toSave);
            executor.execute(saveTask);
        }
        catch (IOException e)
        {
            UiUtils.runOnMainThread(new LoadFailureTask(callback, e));
        }
        catch (StateMerges.MergeConflictException e)
        {
            UiUtils.runOnMainThread(new LoadFailureTask(callback, e));
        }
    }

    /**
     * Attempts to merge the given bytes with the bytes saved in the disk. If <tt>data</tt> is identical to the bytes read from disk,
     * the result has <tt>merged = null</tt>, indicating no merge took place. When merged, the result is saved to the disk.
     *
     * @param data the proto data, serialized
     * @return information about the result of the merge.
     * @throws IOException if reading failed
     * @throws StateMerges.MergeConflictException if the merge failed
     */
    private synchronized MergeResult mergeWithLocal(byte[] data) throws IOException, StateMerges.MergeConflictException
    {
        Preconditions.checkState(data != null);
        T local = localStore.readFile();
        // The file holds only the bare state, so it is re-stamped with the current version before
        // comparing.
        VersionedState<T> localState = local == null ? null : new VersionedState<>(version, local);
        // Serialized like the incoming data, so identical states compare equal byte for byte.
        // Differing encodings of equal content count as a change.
        byte[] localBytes = localState == null ? null : localState.toProto().toByteArray();

        if (Arrays.equals(data, localBytes))
            return new MergeResult(null, localBytes);

        // Data without the version bit is parsed as a bare state by VersionedState.
        VersionedState<T> remoteState = parseState(data);
        if (local != null)
            remoteState = merger.resolve(localState, remoteState);
        byte[] mergedBytes = remoteState.toProto().toByteArray();
        // If merging added nothing to the disk state, the write is skipped and no change is
        // reported.
        if (Arrays.equals(mergedBytes, localBytes))
            return new MergeResult(null, localBytes);
        // Goes through MergingLocalSaveStore, which merges once more with the file before writing.
        localStore.writeFile(remoteState.state);
        return new MergeResult(mergedBytes, localBytes);
    }

    public VersionedState<T> parseState(byte[] data)
    {
        try
        {
            VersionedStateProto msp = GeneratedMessageLite.parseFrom(VersionedStateProto.DEFAULT_INSTANCE, data);
            return new VersionedState<>(msp, parser);
        }
        catch (InvalidProtocolBufferException pe)
        {
            // Unparseable bytes surface as unchecked. load and SaveTask log them, while save lets
            // them propagate to its caller.
            throw new RuntimeException(pe);
        }
    }

    /**
     * attempt counts recursive re-commits. Callers start at 0.
     */
    public void commitMerged(byte[] data, LoadCallback<T> callback, int attempt)
            throws IOException, StateMerges.MergeConflictException {
        // Same monitor as SnapshotClient.loadBytes, so an open, merge and commit sequence never
        // overlaps a load of the snapshot.
        synchronized (client)
        {
            Preconditions.checkState(data != null);
            final Snapshots.OpenSnapshotResult result = client.openResolved();
            byte[] serverData = result.getSnapshot().getSnapshotContents().readFully();
            StateMerges.ConflictResolver<byte[]> resolver = client.conflictResolver;
            // The server copy is merged into data first so progress made elsewhere is not
            // overwritten.
            if (resolver != null)
                data = resolver.resolve(serverData, data);
            // From here on, data is the committed payload, used by both the recheck and the final
            // callback.
            result.getSnapshot().getSnapshotContents().writeBytes(data);
            Snapshots.CommitSnapshotResult writeHandle = Games.Snapshots
                    .commitAndClose(client.apiClient, result.getSnapshot(),
                            SnapshotMetadataChange.EMPTY_CHANGE)
                    .await();

            // Cancellation is an IOException subclass. load ignores it, and SaveTask falls back to
            // local silently.
            if (SnapshotClient.isCancelled(result))
                throw new SnapshotClient.OperationCancelledException();
            if (!writeHandle.getStatus().isSuccess())
                throw new IllegalStateException("failed to commit: " + writeHandle.getStatus());
        }

        // Merge the committed data with the local state again and commit once more if that changed it.
        MergeResult mr = mergeWithLocal(data);
        // At most five re-commits (attempts 1 to 5) are made, so six commits in total.
        if (mr.merged != null && attempt < 5)
            commitMerged(mr.merged, callback, attempt + 1);
        else {
            // Past the cap, a warning is logged and the last committed data is still delivered.
            boolean stable = mr.merged == null;
            Preconditions.checkArgumentWarn("Probably infinite save loop: " + attempt, stable);
            VersionedState<T> vs = parseState(data);
            UiUtils.runOnMainThread(new LoadSuccessTask(callback, vs.state));
        }
    }
}
