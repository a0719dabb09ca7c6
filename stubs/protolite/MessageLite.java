// Stands in for protobuf-lite's MessageLite: a message that can be sized and written.
package protolite;

import java.io.IOException;
import java.io.OutputStream;

public interface MessageLite extends MessageLiteOrBuilder {
    /** The serialized size in bytes. */
    int getSerializedSize();

    void writeTo(CodedOutputStream output) throws IOException;

    /** The serialized bytes. */
    byte[] toByteArray();

    /** The serialized bytes as a ByteString. */
    ByteString.LiteralByteString toByteString();

    void writeTo(OutputStream output) throws IOException;
}
