package app.common;

import android.os.SystemClock;

public final class ExpiringValue<T> implements Supplier {

	public final long ttl;
	public final Supplier<T> source;
	public long lastFetch = Long.MIN_VALUE;
	public T value;

	/**
	 * get() fetches the value on first use and again once it is older than the ttl.
	 */
	public ExpiringValue(long ttl, Supplier source) {
		this.ttl = ttl;
		this.source = (Supplier<T>) source;
	}

	/** Fetches a new value from the source when the last fetch is older than the ttl. */
	public final synchronized void refresh() {
		long now = SystemClock.elapsedRealtime();
		// lastFetch starts at Long.MIN_VALUE, so the first call always fetches.
		if (lastFetch < now - ttl) {
			lastFetch = now;
			value = source.get();
		}
	}

	@Override
	public final synchronized T get() {
		refresh();
		return value;
	}

}
