// Stand-in for androidx.collection.ArrayMap under its second shrunk name.
package collection;

public class ArrayBackedMap<K, V> extends CompactMap<K, V> {
}
