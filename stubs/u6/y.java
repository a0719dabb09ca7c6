// Stands in for protobuf-lite's Parser (obfuscated u6.y).
package u6;

import java.io.InputStream;

public interface y<T> {
    T parseFrom(e_2 data) throws o_2;

    T parseFrom(InputStream input) throws o_2;

    /** Reads one message from input up to its end or limit, as a nested message is read. */
    T parsePartialFrom(f_2 input, i_2 registry) throws o_2;
}
