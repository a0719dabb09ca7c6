// Stands in for protobuf-lite's MapFieldLite: the map of a map field, frozen once
// its message is built.
package protolite;

import java.util.LinkedHashMap;

public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    /** The frozen empty map that new messages share. */
    public static final MapFieldLite<Object, Object> EMPTY = new MapFieldLite<>();

    static {
        EMPTY.isMutable = false;
    }

    /** Whether the map may change. */
    public boolean isMutable = true;

    /** A changeable copy. */
    public MapFieldLite<K, V> mutableCopy() {
        MapFieldLite<K, V> copy = new MapFieldLite<>();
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
