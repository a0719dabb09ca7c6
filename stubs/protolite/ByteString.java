// Stands in for protobuf-lite's ByteString: an immutable run of bytes.
package protolite;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteString {
    public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

    public abstract int size();

    /** A copy of the bytes. */
    public abstract byte[] toByteArray();

    /** Reads the stream to its end. */
    public static ByteString readFrom(InputStream input) throws IOException {
        return new LiteralByteString(input.readAllBytes());
    }

    /** Stands in for LiteralByteString: the bytes kept in an array that nothing else holds. */
    public static final class LiteralByteString extends ByteString {
        private final byte[] bytes;

        LiteralByteString(byte[] bytes) {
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
