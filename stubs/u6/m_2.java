// Stands in for protobuf-lite's IntArrayList (obfuscated u6.m_2): the list of a repeated int field.
package u6;

import java.util.ArrayList;
import java.util.Collection;

public final class m_2 extends z_2<Integer> implements n_2.c_2 {
    /** The frozen empty list that new messages share. */
    public static final m_2 EMPTY = new m_2(new ArrayList<>());

    static {
        EMPTY.isMutable = false;
    }

    m_2(Collection<Integer> values) {
        super(values);
    }

    /** Adds an int. */
    public void addInt(int value) {
        add(value);
    }

    @Override
    public int getInt(int index) {
        return get(index);
    }
}
