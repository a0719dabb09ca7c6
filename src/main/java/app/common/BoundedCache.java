package app.common;

/**
 * Cache with fixed maximum size and soft values. There is no synchronization
 * around the map, so make sure to synchronize when using the map.
 */
public final class BoundedCache<K, T> {
	private static final int MAXSIZE = 100;
	public final SoftLruMap map;

	public BoundedCache() {
		// ceil(100 / 0.75) + 1 = 135. At load factor 0.75 that holds about 101 entries, so 100
		// entries never force a rehash.
		map = new SoftLruMap((int) Math.ceil(MAXSIZE / 0.75f) + 1);
	}

}
