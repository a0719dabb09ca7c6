// Stands in for protobuf-lite's LongArrayList: the list of a repeated long field.
package protolite;

import java.util.ArrayList;
import java.util.Collection;

public final class LongArrayList extends ProtobufArrayList<Long> implements Internal.LongList {
    /** The frozen empty list that new messages share. */
    public static final LongArrayList EMPTY = new LongArrayList(new ArrayList<>());

    static {
        EMPTY.isMutable = false;
    }

    LongArrayList(Collection<Long> values) {
        super(values);
    }

    @Override
    public long getLong(int index) {
        return get(index);
    }
}
