// Stands in for protobuf-lite's ProtobufArrayList (obfuscated u6.z_2): the list of a repeated field.
package u6;

import java.util.ArrayList;
import java.util.Collection;

public class z_2<E> extends c_2<E> implements n_2.e_2<E> {
    /** The frozen empty list that new messages share. */
    public static final z_2<Object> EMPTY_LIST = new z_2<>(new ArrayList<>());

    static {
        EMPTY_LIST.isMutable = false;
    }

    private final ArrayList<E> list;

    z_2(Collection<? extends E> values) {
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
