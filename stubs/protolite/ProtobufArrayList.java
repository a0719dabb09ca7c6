// Stands in for protobuf-lite's ProtobufArrayList: the list of a repeated field.
package protolite;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps its elements in a private ArrayList copied from the given values; set, add and remove call
 * ensureIsMutable first, and the shared EMPTY_LIST is frozen.
 */
public class ProtobufArrayList<E> extends AbstractProtobufList<E> implements Internal.ProtobufList<E> {
    /** The frozen empty list that new messages share. */
    public static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(new ArrayList<>());

    static {
        EMPTY_LIST.isMutable = false;
    }

    private final ArrayList<E> list;

    ProtobufArrayList(Collection<? extends E> values) {
        list = new ArrayList<>(values);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public E set(int index, E element) {
        ensureIsMutable();
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureIsMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureIsMutable();
        modCount++;
        return list.remove(index);
    }
}
