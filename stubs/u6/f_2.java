// Stands in for protobuf-lite's CodedInputStream (obfuscated u6.f_2): reads the protobuf wire format.
// The decoding is handed on to protobuf-java; its parse errors come out as u6.o_2.
package u6;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class f_2 {
    private interface Read<T> {
        T run() throws IOException;
    }

    private final com.google.protobuf.CodedInputStream in;

    public f_2(InputStream input) {
        in = com.google.protobuf.CodedInputStream.newInstance(input);
    }

    public f_2(byte[] data) {
        in = com.google.protobuf.CodedInputStream.newInstance(data);
    }

    private static <T> T read(Read<T> read) throws IOException {
        try {
            return read.run();
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new o_2(e.getMessage());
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

    public e_2 readBytes() throws IOException {
        return new e_2.e_3(readByteArray());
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
    public n_2.c_2 readPackedInt32(n_2.c_2 list) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        m_2 values = ((c_2) list).isMutable ? (m_2) list : (m_2) l_2.mutableCopy(list);
        while (getBytesUntilLimit() > 0) {
            values.addInt(readInt32());
        }
        popLimit(oldLimit);
        return values;
    }

    /** Reads a length-delimited message. */
    public <T> T readMessage(y<T> parser, i_2 registry) throws IOException {
        int oldLimit = pushLimit(readRawVarint32());
        T message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        popLimit(oldLimit);
        return message;
    }

    void checkLastTagWas(int tag) throws o_2 {
        try {
            in.checkLastTagWas(tag);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new o_2(e.getMessage());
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
