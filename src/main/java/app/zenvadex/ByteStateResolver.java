/*
 * Lets snapshot conflicts be resolved on raw bytes. Each payload is parsed as a
 * VersionedStateProto, wrapped in a VersionedState with the store's parser, merged by
 * store.merger, and encoded again through toProto. SnapshotClient calls it while opening, and
 * commitMerged calls it before writing.
 */
package app.zenvadex;

import app.proto.VersionedStateProto;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;

/**
 * Resolves conflicts between serialized snapshot payloads by parsing both as
 * {@link VersionedState} and merging them with the store's merger.
 */
final class ByteStateResolver implements StateMerges.ConflictResolver<byte[]>
{
    private final ZenvaDexStore store;

    ByteStateResolver(ZenvaDexStore store)
    {
        this.store = store;
    }

    @Override
    public byte[] resolve(byte[] serverBytes, byte[] localBytes) throws StateMerges.MergeConflictException
    {
        try
        {
            // Server bytes go first and local bytes second, the same order as
            // VersionedMerger.resolve(serverState, localState); a version refusal propagates as
            // MergeConflictException.
            return store.merger.resolve(
                    new VersionedState<>(GeneratedMessageLite.parseFrom(VersionedStateProto.DEFAULT_INSTANCE, serverBytes), store.parser),
                    new VersionedState<>(GeneratedMessageLite.parseFrom(VersionedStateProto.DEFAULT_INSTANCE, localBytes), store.parser)
            ).toProto().toByteArray();
        } catch (InvalidProtocolBufferException e) {
            // Unparseable bytes become an unchecked exception, so MergeConflictException handlers
            // never see them.
            throw new RuntimeException(e);
        }
    }
}
