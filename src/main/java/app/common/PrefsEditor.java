/*
 * Editor that writes straight into a PrefsStore's maps under the store's lock, so each put is
 * visible to readers at once; apply and commit only schedule a later file write.
 */
package app.common;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsEditor implements SharedPreferences.Editor {

	public final PrefsStore store;

	public PrefsEditor(PrefsStore prefsStore) {
		this.store = prefsStore;
	}

	@Override
	public final void apply() {
		store.editCount.incrementAndGet();
		// Only the first apply in a burst posts a FlushRunner; later ones just bump editCount, and
		// the write made 100 ms later covers them all.
		if (store.scheduled.compareAndSet(false, true)) {
			UiUtils.postToMainDelayed(new FlushRunner(this.store), 100);
		}
	}

	@Override
	public final SharedPreferences.Editor clear() {
		synchronized (store) {
			store.stringValues.clear();
			store.longValues.clear();
			return this;
		}
	}

	@Override
	public final boolean commit() {
		// Returns true without waiting for the disk write.
		apply();
		return true;
	}

	@Override
	public final SharedPreferences.Editor putBoolean(String key, boolean value) {
		synchronized (store) {
			// Booleans share the long map as 1 or 0.
			store.longValues.put(key, value ? 1L : 0L);
			return this;
		}
	}

	@Override
	public final SharedPreferences.Editor putFloat(String key, float value) {
		synchronized (store) {
			// Floats keep their raw bits: 1.0f becomes 1065353216, and Float.intBitsToFloat on the
			// int restores it.
			store.longValues.put(key, (long) Float.floatToIntBits(value));
			return this;
		}
	}

	@Override
	public final SharedPreferences.Editor putInt(String key, int value) {
		synchronized (store) {
			store.longValues.put(key, (long) value);
			return this;
		}
	}

	@Override
	public final SharedPreferences.Editor putLong(String key, long value) {
		synchronized (store) {
			store.longValues.put(key, value);
			return this;
		}
	}

	@Override
	public final SharedPreferences.Editor putString(String key, String value) {
		synchronized (store) {
			store.stringValues.put(key, value);
			return this;
		}
	}

	@Override
	public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final SharedPreferences.Editor remove(String key) {
		synchronized (store) {
			store.stringValues.remove(key);
			store.longValues.remove(key);
			return this;
		}
	}

}
