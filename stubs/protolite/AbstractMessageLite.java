// Stands in for protobuf-lite's AbstractMessageLite: the serialization every
// message shares.
package protolite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Serializes a message through getSerializedSize and writeTo; addAll here keeps null values, where
 * protobuf-lite throws NullPointerException.
 */
public abstract class AbstractMessageLite implements MessageLite {
    @Override
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(getSerializedSize());
        try {
            writeTo(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    @Override
    public ByteString.LiteralByteString toByteString() {
        return new ByteString.LiteralByteString(toByteArray());
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        CodedOutputStream.OutputStreamEncoder coded = new CodedOutputStream.OutputStreamEncoder(output, 4096);
        writeTo(coded);
        coded.flush();
    }

    /** Adds all values to a repeated field's list. */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            list.add(value);
        }
    }
}
