// Stands in for protobuf-lite's AbstractProtobufList: a list that a built message
// freezes.
package protolite;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> {
    /** Whether the list may change; false once its message is built. */
    public boolean isMutable = true;

    final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
