// Stands in for protobuf-lite's ByteString (obfuscated u6.e_2): an immutable run of bytes.
package u6;

import java.io.IOException;
import java.io.InputStream;

public abstract class e_2 {
    public static final e_2 EMPTY = new e_3(new byte[0]);

    public abstract int size();

    /** A copy of the bytes. */
    public abstract byte[] toByteArray();

    /** Reads the stream to its end. */
    public static e_2 readFrom(InputStream input) throws IOException {
        return new e_3(input.readAllBytes());
    }

    /** Stands in for LiteralByteString: the bytes kept in an array that nothing else holds. */
    public static final class e_3 extends e_2 {
        private final byte[] bytes;

        e_3(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte[] toByteArray() {
            return bytes.clone();
        }
    }
}
