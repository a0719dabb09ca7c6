package util;

import com.badlogic.gdx.utils.ArrayMap;

/** The boards made ahead, by key (keys compared with equals). */
public final class GridCache<K, V> extends ArrayMap<K, V> {
    /** The index of key, or -1. */
    public int indexOf(K key) {
        return indexOfKey(key);
    }
}
