package app.zenvadex;

import app.common.Preconditions;
import app.proto.VersionedStateProto;
import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLite;
import protolite.Parser;

/**
 * A wrapper for a proto message value that also has a version.
 *
 * @param <T> a proto type
 */
public final class VersionedState<T extends MessageLite>
{
    final int version;
    final T state;
    VersionedState(int version, T state) {
        this.version = version;
        this.state = state;
    }

    /**
     * Sets the version (bit 1) and the data (bit 2). ZenvaDexStore compares these bytes, so any
     * encoding change makes identical states look different.
     */
    VersionedStateProto toProto()
    {
        GeneratedMessageLite.Builder builder = VersionedStateProto.newBuilder();
        builder.copyOnWrite();
        VersionedStateProto withVersion = (VersionedStateProto) builder.instance;
        withVersion.bitField0_ |= 1;
        withVersion.version_ = version;
        protolite.ByteString.LiteralByteString data = state.toByteString();
        builder.copyOnWrite();
        VersionedStateProto withData = (VersionedStateProto) builder.instance;
        withData.bitField0_ |= 2;
        withData.data_ = data;
        return (VersionedStateProto) builder.build();
    }

    /**
     * Accepts either a versioned wrapper or a bare state message.
     */
    VersionedState(VersionedStateProto vsp, Parser<T> parser)
    {
        this.version = vsp.version_;
        try
        {
            int bits = vsp.bitField0_;
            // Bit 1 marks a versioned wrapper whose data field holds the state. Otherwise bit 2
            // must be clear and the whole message is reparsed.
            if ((bits & 1) == 1)
                this.state = parser.parseFrom(vsp.data_);
            else
            {
                // without a version the whole message is the state
                Preconditions.checkState(!((bits & 2) == 2));
                this.state = parser.parseFrom(vsp.toByteString());
            }
        } catch (InvalidProtocolBufferException e) {
            // Parse failures become unchecked.
            throw new RuntimeException(e);
        }
    }
}
