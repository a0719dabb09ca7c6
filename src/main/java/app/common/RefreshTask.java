/*
 * Refreshes a CachedValue when needed. It first loads the value lazily, as CachedValue.get does.
 * Then, if no fetch is already in progress, it checks the saved timestamp and starts one.
 * ValueWriter clears refreshing when the fetch delivers.
 */
package app.common;

public final class RefreshTask implements Runnable {
    public final CachedValue target;

    public RefreshTask(CachedValue target) {
        this.target = target;
    }

    @Override
public final void run() {
        CachedValue target = this.target;
        synchronized (target) {
            if (!target.loaded) {
                target.loaded = true;
                target.value = target.readValue(AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs));
            }

            if (!target.refreshing) {
                long savedAt =
                        AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs).getLong(target.timestampKey, 0L);
                long now = System.currentTimeMillis();
                // A timestamp in the future also counts as stale. A missing timestamp reads as 0,
                // so the first run always fetches, for example with a maximum age of 86400000 ms.
                if (savedAt > now || savedAt < now - target.maxAgeMillis) {
                    target.refreshing = true;
                    target.fetch(new ValueWriter(target));
                }
            }
        }
    }
}
