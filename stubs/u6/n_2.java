// Stands in for protobuf-lite's Internal (obfuscated u6.n_2): the list types of repeated fields.
package u6;

import java.util.List;

public final class n_2 {
    /** IntList. */
    public interface c_2 extends List<Integer> {
        int getInt(int index);
    }

    /** LongList. */
    public interface d_2 extends List<Long> {
        long getLong(int index);
    }

    /** ProtobufList. */
    public interface e_2<E> extends List<E> {
    }
}
