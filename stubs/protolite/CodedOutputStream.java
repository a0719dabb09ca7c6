// Stands in for protobuf-lite's CodedOutputStream: writes the protobuf wire format
// (varints, fixed32/fixed64, length-delimited strings, bytes and messages).
package protolite;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Each compute*Size result matches the bytes the matching write* method produces. writeMessage
 * depends on this, since it writes getSerializedSize as the length prefix before the message's own
 * writeTo. Every byte goes through writeRawByte or writeRawBytes, which OutputStreamEncoder
 * buffers until flush hands them to the stream.
 */
public abstract class CodedOutputStream {
    public static final int VARINT = 0;
    public static final int FIXED64 = 1;
    public static final int LENGTH_DELIMITED = 2;
    public static final int FIXED32 = 5;

    abstract void writeRawByte(int value) throws IOException;

    public abstract void writeRawBytes(byte[] value, int offset, int length) throws IOException;

    public static int tagSize(int field) {
        return uint64Size((field << 3) & 0xFFFFFFFFL);
    }

    public static int uint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** A negative int32 is sign-extended and takes ten bytes. */
    public static int int32Size(int value) {
        return value >= 0 ? uint64Size(value) : 10;
    }

    /** The size of a length prefix and length bytes. */
    public static int lengthSize(int length) {
        return uint64Size(length) + length;
    }

    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + int32Size(value);
    }

    public static int computeInt64Size(int field, long value) {
        return tagSize(field) + uint64Size(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int computeFloatSize(int field, float value) {
        return tagSize(field) + 4;
    }

    public static int computeDoubleSize(int field, double value) {
        return tagSize(field) + 8;
    }

    public static int computeStringSize(int field, String value) {
        return tagSize(field) + lengthSize(value.getBytes(StandardCharsets.UTF_8).length);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return tagSize(field) + lengthSize(value.size());
    }

    public static int computeMessageSize(int field, MessageLite message) {
        return tagSize(field) + lengthSize(message.getSerializedSize());
    }

    /** A packed repeated int32 field: one length-delimited record, none for an empty list. */
    public static int computePackedInt32Size(int field, Internal.IntList list) {
        if (list.isEmpty()) {
            return 0;
        }
        return tagSize(field) + lengthSize(packedSize(list));
    }

    private static int packedSize(Internal.IntList list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            size += int32Size(list.getInt(i));
        }
        return size;
    }

    public final void writeTag(int field, int wireType) throws IOException {
        writeUInt64NoTag((field << 3 | wireType) & 0xFFFFFFFFL);
    }

    /** Writes an unsigned varint. */
    public final void writeUInt64NoTag(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public final void writeInt32NoTag(int value) throws IOException {
        writeUInt64NoTag(value);
    }

    public final void writeFixed32NoTag(int value) throws IOException {
        for (int shift = 0; shift < 32; shift += 8) {
            writeRawByte(value >> shift);
        }
    }

    public final void writeFixed64NoTag(long value) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            writeRawByte((int) (value >> shift));
        }
    }

    /** Writes a length prefix and the first length bytes of value. */
    public final void writeByteArrayNoTag(byte[] value, int length) throws IOException {
        writeUInt64NoTag(length);
        writeRawBytes(value, 0, length);
    }

    public final void writeStringNoTag(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeByteArrayNoTag(bytes, bytes.length);
    }

    public final void writeInt32(int field, int value) throws IOException {
        writeTag(field, VARINT);
        writeInt32NoTag(value);
    }

    public final void writeInt64(int field, long value) throws IOException {
        writeTag(field, VARINT);
        writeUInt64NoTag(value);
    }

    public final void writeBool(int field, boolean value) throws IOException {
        writeTag(field, VARINT);
        writeRawByte(value ? 1 : 0);
    }

    public final void writeFloat(int field, float value) throws IOException {
        writeTag(field, FIXED32);
        writeFixed32NoTag(Float.floatToRawIntBits(value));
    }

    public final void writeDouble(int field, double value) throws IOException {
        writeTag(field, FIXED64);
        writeFixed64NoTag(Double.doubleToRawLongBits(value));
    }

    public final void writeString(int field, String value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeStringNoTag(value);
    }

    public final void writeBytes(int field, ByteString value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        byte[] bytes = value.toByteArray();
        writeByteArrayNoTag(bytes, bytes.length);
    }

    public final void writeMessage(int field, MessageLite message) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeUInt64NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public final void writePackedInt32(int field, Internal.IntList list) throws IOException {
        if (!list.isEmpty()) {
            writeTag(field, LENGTH_DELIMITED);
            writeUInt64NoTag(packedSize(list));
            for (int i = 0; i < list.size(); i++) {
                writeInt32NoTag(list.getInt(i));
            }
        }
    }

    /** Stands in for OutputStreamEncoder: buffers the bytes and hands them to a stream. */
    public static final class OutputStreamEncoder extends CodedOutputStream {
        private final OutputStream out;
        private final byte[] buffer;
        /** The number of buffered bytes not yet handed to the stream. */
        public int position;

        public OutputStreamEncoder(OutputStream out, int bufferSize) {
            this.out = out;
            // Here a negative bufferSize quietly gives a one-byte buffer. Protobuf-lite instead
            // throws IllegalArgumentException for a negative size, and otherwise keeps a buffer of
            // at least 20 bytes.
            this.buffer = new byte[Math.max(bufferSize, 1)];
        }

        @Override
        void writeRawByte(int value) throws IOException {
            if (position == buffer.length) {
                flush();
            }
            buffer[position++] = (byte) value;
        }

        @Override
        public void writeRawBytes(byte[] value, int offset, int length) throws IOException {
            if (length > buffer.length - position) {
                flush();
                if (length > buffer.length) {
                    out.write(value, offset, length);
                    return;
                }
            }
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        }

        /** Hands the buffered bytes to the stream. */
        public void flush() throws IOException {
            out.write(buffer, 0, position);
            position = 0;
        }
    }
}
