// Stands in for protobuf-lite's Internal: the list types of repeated fields.
package protolite;

import java.util.List;

public final class Internal {
    public interface IntList extends List<Integer> {
        int getInt(int index);
    }

    public interface LongList extends List<Long> {
        long getLong(int index);
    }

    public interface ProtobufList<E> extends List<E> {
    }
}
