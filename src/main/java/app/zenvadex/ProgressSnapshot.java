/*
 * Builds a key-indexed view of a snapshot list, plus a Builder for one requested key. The
 * constructor fills byKey from the list, then forces an "initial_value" entry merged with a fixed
 * default through maxMerger. It finally takes builder from the requested key's entry, or from a
 * fresh entry holding only the key. ProgressSnapshotMerger merges two entries with the same key:
 * it sends "initial_value" to maxMerger and otherwise takes the larger value of each numeric
 * field.
 */
package app.zenvadex;

import app.common.Preconditions;
import snapshots.SnapshotListProto;
import app.proto.SnapshotValueProto;

import java.util.HashMap;

/**
 * Collects the key/value entries of a snapshot by key and provides a builder for the entry
 * of one key.
 */
public final class ProgressSnapshot
{
    static final class ProgressSnapshotUtil {}

    /**
     * A value merger for two "initial_value" entries.
     */
    private abstract static class ProgressMerger implements StateMerges.ValueMerger<SnapshotValueProto>
    {
        /**
         * Implementations receive entries already checked to both carry the "initial_value" key.
         */
        abstract SnapshotValueProto mergeValue(SnapshotValueProto defaults, SnapshotValueProto overrides);

        /**
         * Raises intVal and maxScore: (5, 0) and (3, 7) give intVal 5 and maxScore 7.
         */
        static final ProgressMerger maxMerger = new ProgressMerger()
        {
            @Override
            SnapshotValueProto mergeValue(SnapshotValueProto defaults, SnapshotValueProto overrides)
            {
                SnapshotValueProto.Builder builder = SnapshotValueProto.newBuilder();
                builder.setKey("initial_value");
                // Fields are read without presence checks, so an unset field takes part with its
                // stored default value.
                builder.setIntVal(Math.max(defaults.intVal_, overrides.intVal_));
                builder.setMaxScore(Math.max(defaults.maxScore_, overrides.maxScore_));
                return builder.build();
            }
        };

        @Override
        public final SnapshotValueProto merge(SnapshotValueProto defaultValue, SnapshotValueProto value)
        {
            // Any other key throws, so maxMerger is never applied to ordinary entries through this
            // path.
            Preconditions.checkState("initial_value".equals(defaultValue.key_) &&
                                     "initial_value".equals(value.key_));
            return mergeValue(defaultValue, value);
        }
    }

    /**
     * A special merger that only checks that the given arguments have the same key, and then does
     * a best-effort merge of their contents.
     */
    public static final class ProgressSnapshotMerger
            implements StateMerges.ValueMerger<SnapshotValueProto>
    {
        private final ProgressMerger progressMerger = ProgressMerger.maxMerger;

        @Override
        public SnapshotValueProto merge(SnapshotValueProto defaults, SnapshotValueProto overrides)
        {
            // Entries with different keys are rejected; when mergeById runs with keyOf, it only
            // pairs entries whose keys match, so the check holds there.
            Preconditions.checkState(defaults.key_.equals(overrides.key_));

            if ("initial_value".equals(defaults.key_))
                return progressMerger.merge(defaults, overrides);

            SnapshotValueProto.Builder builder = SnapshotValueProto.newBuilder();
            builder.setKey(defaults.key_);
            // A field is set only if at least one side has it, so a field unset on both sides
            // stays unset; for example, unset and 4 give 4.
            if (defaults.hasIntVal() || overrides.hasIntVal())
                builder.setIntVal(Math.max(defaults.intVal_, overrides.intVal_));
            if (defaults.hasMaxScore() || overrides.hasMaxScore())
                builder.setMaxScore(Math.max(defaults.maxScore_, overrides.maxScore_));
            return builder.build();
        }
    }

    public static final StateMerges.KeyExtractor<SnapshotValueProto,String> keyOf = new StateMerges.KeyExtractor<SnapshotValueProto, String>()
    {
        @Override
        public String apply(SnapshotValueProto value)
        {
            // Entries are mapped and sorted by this string alone.
            return value.key_;
        }
    };

    private static SnapshotValueProto defaultInitial()
    {
        SnapshotValueProto.Builder builder = SnapshotValueProto.newBuilder();
        builder.setKey("initial_value");
        builder.setIntVal(5);
        builder.setMaxScore(0);
        builder.build();
        return builder.build(); }

    /**
     * Holds one entry per key; it is public and mutable, so callers can change it after
     * construction.
     */
    public final HashMap<String, SnapshotValueProto> byKey = new HashMap<>();
    /**
     * When the requested key is "initial_value", the builder starts from the entry already merged
     * with the default, not from the stored one.
     */
    public final SnapshotValueProto.Builder builder;

    public ProgressSnapshot(String key, SnapshotListProto snapshotKeyValues)
    {
        for (SnapshotValueProto msp : snapshotKeyValues.values)
        {
            // An entry without the lowest presence bit stops construction with an exception.
            Preconditions.checkState((msp.bitField0_ & 1) == 1);
            // A later entry with the same key replaces an earlier one without merging.
            byKey.put(msp.key_, msp);
        }

        ProgressMerger initialVal = ProgressMerger.maxMerger;
        // Afterwards "initial_value" always exists. A stored (3, 10) merges with the default into
        // (5, 10), so intVal is at least 5 and maxScore at least 0.
        byKey.put("initial_value", !byKey.containsKey("initial_value") ? defaultInitial()
                : initialVal.merge(byKey.get("initial_value"), defaultInitial()));

        SnapshotValueProto current = byKey.get(key);
        SnapshotValueProto.Builder currentBuilder;
        // A key missing from the list gives a builder holding only that key, with every other
        // field unset.
        if (current == null)
        {
            currentBuilder = SnapshotValueProto.newBuilder();
            currentBuilder.setKey(key);
        }
        else
            currentBuilder = current.toBuilder();
        builder = currentBuilder;

        for (SnapshotValueProto msp : byKey.values()) {
            boolean shared = key.equals(msp.key_);
        }
    }
}
