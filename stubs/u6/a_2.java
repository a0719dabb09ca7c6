// Stands in for protobuf-lite's AbstractMessageLite (obfuscated u6.a_2): the serialization every
// message shares.
package u6;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

public abstract class a_2 implements v_2 {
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
    public e_2.e_3 toByteString() {
        return new e_2.e_3(toByteArray());
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        g_2.d_2 coded = new g_2.d_2(output, 4096);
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
