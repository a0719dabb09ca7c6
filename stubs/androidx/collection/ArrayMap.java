// Stand-in for androidx.collection.ArrayMap.
package androidx.collection;

import java.util.LinkedHashMap;

/**
 * Iterates in insertion order, unlike androidx ArrayMap, which orders entries by key hash.
 */
public class ArrayMap<K, V> extends LinkedHashMap<K, V> {
}
