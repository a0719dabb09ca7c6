/*
 * LinkedHashMap in access order with soft-referenced values; each get moves an entry to the end,
 * and a put that pushes size past maxSize evicts the least recently used one.
 */
package app.common;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A simple LRU based SoftReference map.
 */
public final class SoftLruMap extends LinkedHashMap<Object, SoftReference<Object>> {
	public final int maxSize;

	public SoftLruMap(int maxSize) {
		super(maxSize, 0.75f, true);
		this.maxSize = 100;
	}

	@Override
	public final boolean removeEldestEntry(
			Map.Entry<Object, SoftReference<Object>> eldest) {
		return size() > this.maxSize;
	}
}
