// Stands in for protobuf-lite's CodedInputStream: reads the protobuf wire format.
// The decoding is handed on to protobuf-java; its parse errors come out as this package's
// InvalidProtocolBufferException.
package protolite;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CodedInputStream {
    private interface Read<T> {
        T run() throws IOException;
    }

    private final com.google.protobuf.CodedInputStream in;

    public CodedInputStream(InputStream input) {
        in = com.google.protobuf.CodedInputStream.newInstance(input);
    }

    public CodedInputStream(byte[] data) {
        in = com.google.protobuf.CodedInputStream.newInstance(data);
    }

    private static <T> T read(Read<T> read) throws IOException {
        try {
            return read.run();
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /** Reads a tag: 0 at the end of the input or of the message being read. */
    public int readTag() throws IOException {
        return read(in::readTag);
    }

    /** Reads a length-delimited UTF-8 string. */
    public String readString() throws IOException {
        return read(in::readString);
    }

    public long readInt64() throws IOException {
        return read(in::readInt64);
    }

    /** Reads length-delimited bytes. */
    public byte[] readByteArray() throws IOException {
        return read(in::readByteArray);
    }

    public ByteString readBytes() throws IOException {
        return new ByteString.LiteralByteString(readByteArray());
    }

    public int readInt32() throws IOException {
        return read(in::readInt32);
    }

    public boolean readBool() throws IOException {
        return read(in::readBool);
    }

    public float readFloat() throws IOException {
        return read(in::readFloat);
    }

    public double readDouble() throws IOException {
        return read(in::readDouble);
    }

    public int readRawVarint32() throws IOException {
        return read(in::readRawVarint32);
    }

    /** Ends reading length bytes on; returns the limit to hand back to popLimit. */
    public int pushLimit(int length) throws IOException {
        return read(() -> in.pushLimit(length));
    }

    public void popLimit(int oldLimit) {
        in.popLimit(oldLimit);
    }

    public int getBytesUntilLimit() {
        return in.getBytesUntilLimit();
    }

    /** Reads a packed run of int32 values onto list, copied first if it is frozen. */
    public Internal.IntList readPackedInt32(Internal.IntList list) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        IntArrayList values = ((AbstractProtobufList) list).isMutable ? (IntArrayList) list : (IntArrayList) GeneratedMessageLite.mutableCopy(list);
        while (getBytesUntilLimit() > 0) {
            values.addInt(readInt32());
        }
        popLimit(oldLimit);
        return values;
    }

    /** Reads a length-delimited message. */
    public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite registry) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        T message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        popLimit(oldLimit);
        return message;
    }

    void checkLastTagWas(int tag) throws InvalidProtocolBufferException {
        try {
            in.checkLastTagWas(tag);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /** Reads the field of tag and copies it, tag included, to copy; false at an end-group tag. */
    boolean skipField(int tag, OutputStream copy) throws IOException {
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(copy);
        boolean more = read(() -> in.skipField(tag, out));
        out.flush();
        return more;
    }
}
