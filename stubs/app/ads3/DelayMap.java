// Stand-in for the ad SDK's back-off per key: after a failure the key waits 5 s, doubling with each
// further failure up to 10 min; a success ends the wait.
package app.ads3;

import java.util.HashMap;

public final class DelayMap<K> {
    private static final long FIRST = 5_000;
    private static final long MAX = 600_000;
    private final HashMap<K, long[]> failures = new HashMap<>();

    /** How long (ms) the key must still wait. */
    public synchronized long delayFor(K key) {
        long[] entry = failures.get(key);
        if (entry == null) {
            return 0;
        }
        long wait = Math.min(MAX, FIRST << Math.min(20, entry[0] - 1));
        return Math.max(0, entry[1] + wait - System.currentTimeMillis());
    }

    public synchronized void recordFailure(K key) {
        long[] entry = failures.get(key);
        failures.put(key, new long[] {entry == null ? 1 : entry[0] + 1, System.currentTimeMillis()});
    }

    public synchronized void recordSuccess(K key) {
        failures.remove(key);
    }
}
