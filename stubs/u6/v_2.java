// Stands in for protobuf-lite's MessageLite (obfuscated u6.v_2): a message that can be sized and written.
package u6;

import java.io.IOException;
import java.io.OutputStream;

public interface v_2 extends w_2 {
    /** The serialized size in bytes. */
    int getSerializedSize();

    void writeTo(g_2 output) throws IOException;

    /** The serialized bytes. */
    byte[] toByteArray();

    /** The serialized bytes as a ByteString. */
    e_2.e_3 toByteString();

    void writeTo(OutputStream output) throws IOException;
}
