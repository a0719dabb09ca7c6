/*
 * Value cached in the SDK preferences. get reads it lazily, once, from the sdkPrefs store.
 * RefreshTask decides from the "<key>_timestamp" entry whether it is stale and calls fetch.
 * ValueWriter then stores the fetched value and a new timestamp.
 */
package app.common;

public abstract class CachedValue<T> implements Supplier<T> {
    public final long maxAgeMillis;
    public T value;
    public boolean loaded;
    public final String timestampKey;
    public boolean refreshing;

    public CachedValue(String key, long maxValidTime) {
        this.timestampKey = key.concat("_timestamp");
        this.maxAgeMillis = maxValidTime;
    }

    @Override
    public final synchronized T get() {
        // loaded is set before reading, so the read runs only once even if it yields null.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.readValue(
                    AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs)
            );
        }

        return this.value;
    }

    public abstract T readValue(PrefsStore store);

public abstract void writeValue(PrefsEditor editor, T value);

    /**
     * Implementations must eventually pass the new value to the writer; until they do, refreshing
     * stays true and RefreshTask starts no other fetch.
     */
    public abstract void fetch(ValueWriter valueWriter);
}
