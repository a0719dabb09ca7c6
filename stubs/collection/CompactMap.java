// Stand-in for androidx.collection.ArrayMap under its shrunk name.
package collection;

import java.util.LinkedHashMap;

public class CompactMap<K, V> extends LinkedHashMap<K, V> {
}
