// Stands in for protobuf-lite's IntArrayList: the list of a repeated int field.
package protolite;

import java.util.ArrayList;
import java.util.Collection;

public final class IntArrayList extends ProtobufArrayList<Integer> implements Internal.IntList {
    /** The frozen empty list that new messages share. */
    public static final IntArrayList EMPTY = new IntArrayList(new ArrayList<>());

    static {
        EMPTY.isMutable = false;
    }

    IntArrayList(Collection<Integer> values) {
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
