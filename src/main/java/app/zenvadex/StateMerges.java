/*
 * Groups the merge contracts the store uses: ConflictResolver for two-sided merges that may fail,
 * ValueMerger for plain merges, and KeyExtractor for keying list entries. mergeById combines two
 * lists by key and returns the result sorted through sortBy and KeyComparator. VersionedMerger
 * puts a version guard around a ValueMerger and refuses states written by a newer app version.
 */
package app.zenvadex;

import app.common.AppProperties;
import app.state.SnapshotMerger;
import protolite.MessageLite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public final class StateMerges {
    /**
     * Merges two values.
     * <p>
     * Exceptions encountered in the operation may be transient, which means that
     * another merge could resolve the conflict, or non-transient.
     *
     * @param <T> the type of the merged values
     */
    public interface ConflictResolver<T>
    {
        T resolve(T first, T second) throws MergeConflictException;
    }

    public static final class MergeConflictException extends Exception {
        public final boolean retryable;

        /**
         * This constructor always marks the conflict retryable.
         */
        public MergeConflictException() { retryable = true; }
    }

    public interface KeyExtractor<T, K> {
        /**
         * apply returns a String whatever K is, and KeyComparator compares those strings.
         */
        String apply(T value);
    }

    public static ArrayList mergeById(
            protolite.Internal.ProtobufList defaults,
            protolite.Internal.ProtobufList overrides,
            ValueMerger valueMerger,
            KeyExtractor keyExtractor) {
        // Maps each key to its latest value; if a key repeats inside defaults, the later entry
        // replaces the earlier one.
        HashMap map = new HashMap<>();
        for (Object t : defaults) {
            map.put(keyExtractor.apply(t), t);
        }
        for (Object t : overrides) {
            String k = keyExtractor.apply(t);
            Object preVal = map.get(k);
            // Only keys present in both lists go through the merger, with the defaults entry
            // first; for example, defaults {a,b} and overrides {b,c} merge b and keep a and c
            // unchanged.
            Object val = preVal == null ? t : valueMerger.merge(preVal, t);
            map.put(k, val);
        }
        // Sorting by key makes the output order independent of HashMap iteration order.
        return sortBy(map.values(), keyExtractor);
    }

    public static <T> ArrayList sortBy(Collection<T> values, KeyExtractor keyExtractor) {
        // Sorting a copy leaves the given collection untouched.
        ArrayList<T> valuesCopy = new ArrayList<>(values);
        Collections.sort(valuesCopy, new KeyComparator(keyExtractor));
        return valuesCopy;
    }

    public interface ValueMerger<T> {
        T merge(T defaults, T overrides);
    }

    public static final class VersionedMerger<T extends MessageLite> implements ConflictResolver<VersionedState<T>> {
        public final ValueMerger<T> merger;
        private final int version;

        public VersionedMerger() {
            // The merger is fixed to SnapshotMerger.INSTANCE through an unchecked cast, so the
            // element type is not checked at runtime.
            this.merger = (ValueMerger<T>) (ValueMerger) SnapshotMerger.INSTANCE;
            this.version = AppProperties.get().versionCode;
        }

        @Override
        public VersionedState<T> resolve(VersionedState<T> serverState, VersionedState<T> localState) throws MergeConflictException {
            // A state from a newer app version is refused: app version 10 against a server version
            // of 12 throws, while versions 10 and 9 merge.
            if (version < serverState.version || version < localState.version)
                throw new MergeConflictException();

            T merged = merger.merge(serverState.state, localState.state);
            // The result carries this app's version, not the version of either input.
            return new VersionedState(version, merged);
        }
    }
}
