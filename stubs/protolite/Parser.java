// Stands in for protobuf-lite's Parser.
package protolite;

import java.io.InputStream;

public interface Parser<T> {
    T parseFrom(ByteString data) throws InvalidProtocolBufferException;

    T parseFrom(InputStream input) throws InvalidProtocolBufferException;

    /** Reads one message from input up to its end or limit, as a nested message is read. */
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
