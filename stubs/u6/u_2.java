// Stands in for protobuf-lite's MapFieldLite (obfuscated u6.u_2): the map of a map field, frozen once
// its message is built.
package u6;

import java.util.LinkedHashMap;

public final class u_2<K, V> extends LinkedHashMap<K, V> {
    /** The frozen empty map that new messages share. */
    public static final u_2<Object, Object> EMPTY = new u_2<>();

    static {
        EMPTY.isMutable = false;
    }

    /** Whether the map may change. */
    public boolean isMutable = true;

    /** A changeable copy. */
    public u_2<K, V> mutableCopy() {
        u_2<K, V> copy = new u_2<>();
        copy.putAll(this);
        return copy;
    }

    @Override
    public V put(K key, V value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }
}
