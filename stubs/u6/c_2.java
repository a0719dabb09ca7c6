// Stands in for protobuf-lite's AbstractProtobufList (obfuscated u6.c_2): a list that a built message
// freezes.
package u6;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> {
    /** Whether the list may change; false once its message is built. */
    public boolean isMutable = true;

    final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
