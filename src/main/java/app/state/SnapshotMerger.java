/*
 * Merges two PendingState messages field by field into a new one, favouring neither input as a
 * whole. Records, entries and snapshot-list values are paired by key through
 * StateMerges.mergeById, and the value mergers below decide each pair. Scalar fields are combined
 * only when at least one input has their presence bit set, so a field missing from both stays
 * unset. StateStore.applySnapshot uses this to fold loaded state into the working builder.
 */
package app.state;

import app.zenvadex.ProgressSnapshot;
import app.zenvadex.StateMerges;
import app.common.Preconditions;

import pending.PendingEntry;
import pending.PendingRecord;
import pending.PendingState;

import protolite.AbstractMessageLite;
import protolite.AbstractProtobufList;
import protolite.GeneratedMessageLite;
import protolite.Internal;

import snapshots.SnapshotListProto;
import app.proto.SnapshotValueProto;

import java.util.ArrayList;

public final class SnapshotMerger implements StateMerges.ValueMerger {
	public static final SnapshotMerger INSTANCE = new SnapshotMerger();

	/**
	 * Keeps the record with the lower order, so a.order 5 against b.order 3 yields b. Equal orders
	 * keep the first argument. Both records must share a key.
	 */
	public static final StateMerges.ValueMerger RECORD_MERGER =
			new StateMerges.ValueMerger() {
				@Override public final Object merge(Object first, Object second) {
					PendingRecord a = (PendingRecord) first;
					PendingRecord b = (PendingRecord) second;
					Preconditions.checkState(a.key.equals(b.key));
					if (a.order != b.order && a.order >= b.order) {
						return b;
					} else {
						return a;
					}
				}
			};
	/**
	 * Picks the entry with the later updatedAt. If those tie, the higher revision wins, then the
	 * lower rank, then the lower subRank. A complete tie keeps the first argument.
	 */
	public static final StateMerges.ValueMerger ENTRY_MERGER =
			new StateMerges.ValueMerger() {
				private int compare(long a, long b) {
					return a == b ? 0 : a < b ? -1 : +1;
				}

				@Override public final Object merge(Object first, Object second) {
					PendingEntry a = (PendingEntry) first;
					PendingEntry b = (PendingEntry) second;
					Preconditions.checkState(a.key.equals(b.key));
					int cmp = compare(a.updatedAt, b.updatedAt);
					if (cmp == 0) {
						cmp = compare(a.revision, b.revision);
						if (cmp == 0) {
							// Negated so that the smaller value wins: a.rank 2 against b.rank 7
							// gives compare -1, so cmp is +1 and a is returned.
							cmp = -compare(a.rank, b.rank);
							if (cmp == 0) {
								cmp = -compare(a.subRank, b.subRank);
							}
						}
					}
					return cmp >= 0 ? a : b;
				}
			};

	public static PendingState mergeSnapshots(PendingState old, PendingState newState) {
		PendingState.Builder merged = PendingState.newBuilder();
		ArrayList<PendingRecord> records =
				StateMerges.mergeById(old.records, newState.records, RECORD_MERGER, StateStore.RECORD_KEY);
		merged.copyOnWrite();
		PendingState recordState = merged.instance;
		Internal.ProtobufList<PendingRecord> recordList = recordState.records;
		// The builder's fresh list may be immutable, so it is swapped for a mutable copy before
		// addAll; otherwise the add would fail.
		if (!((AbstractProtobufList) recordList).isMutable) {
			recordState.records = GeneratedMessageLite.mutableCopy(recordList);
		}
		AbstractMessageLite.addAll(records, recordState.records);
		ArrayList<PendingEntry> entries = StateMerges.mergeById(old.entries, newState.entries, ENTRY_MERGER, StateStore.ENTRY_KEY);
		merged.copyOnWrite();
		PendingState entryState = merged.instance;
		Internal.ProtobufList<PendingEntry> entryList = entryState.entries;
		if (!((AbstractProtobufList) entryList).isMutable) {
			entryState.entries = GeneratedMessageLite.mutableCopy(entryList);
		}
		AbstractMessageLite.addAll(entries, entryState.entries);
		{
			if ((old.bitField0
					& 0x00000004) == 0x00000004 || (newState.
					bitField0 & 0x00000004) == 0x00000004) {
				// The merged state keeps the later updatedAt of the two inputs.
				long value = Math.max(old.updatedAt, newState.updatedAt);
				merged.copyOnWrite();
				merged.instance.bitField0 |= 0x00000004;
				merged.instance.updatedAt = value;
			}
		}
		{
			if ((old.bitField0
					& 0x00000002) == 0x00000002 || (newState.
					bitField0 & 0x00000002) == 0x00000002) {
				// The merged version is never below the merged entry count. For example, versions
				// 2 and 3 with 5 merged entries give a version of 5.
				int value = Math.max(merged.instance.entries.size(), Math.max(old.version, newState.version));
				merged.copyOnWrite();
				merged.instance.bitField0 |= 0x00000002;
				merged.instance.version = value;
			}
		}
		{
			if (old.hasStage() || newState.hasStage()) {
				int value = Math.max(old.stage, newState.stage);
				merged.copyOnWrite();
				merged.instance.bitField0 |= 0x00000008;
				merged.instance.stage = value;
			}
		}
		{
			if ((old.bitField0
					& 0x00000001) == 0x00000001 || (newState.
					bitField0 & 0x00000001) == 0x00000001) {
				int value = Math.max(old.level, newState.level);
				merged.copyOnWrite();
				merged.instance.bitField0 |= 0x00000001;
				merged.instance.level = value;
			}
		}
		{
			if (old.hasCompleted() || newState.hasCompleted()) {
				// Completion is sticky: if either side is completed, the merged state is
				// completed.
				boolean value = old.completed || newState.completed;
				merged.copyOnWrite();
				merged.instance.bitField0 |= 0x00000010;
				merged.instance.completed = value;
			}
		}
		{
			if (old.hasCreatedAt() || newState.hasCreatedAt()) {
				// An absent createdAt is replaced by the current time, so the earliest real
				// timestamp wins. For example, old 1000 with new absent gives min(1000, now) =
				// 1000.
				long now = System.currentTimeMillis();
				merged.setCreatedAt(Math.min(old.hasCreatedAt() ? old.createdAt : now,
						newState.hasCreatedAt() ? newState.createdAt : now));
			}
		}
		{
			if ((old.bitField0
					& 0x00000080) == 0x00000080 || (newState.
					bitField0 & 0x00000080) == 0x00000080) {
				// A missing list counts as the default instance, so values from the other side
				// still pass through the keyed merge.
				SnapshotListProto oldList =
						old.snapshotList != null ? old.snapshotList : SnapshotListProto.DEFAULT_INSTANCE;
				SnapshotListProto newList =
						newState.snapshotList != null ? newState.snapshotList : SnapshotListProto.DEFAULT_INSTANCE;
				ArrayList<SnapshotValueProto> list =
						StateMerges.mergeById(oldList.values, newList.values,
								new ProgressSnapshot.ProgressSnapshotMerger(), ProgressSnapshot.keyOf);
				GeneratedMessageLite.Builder listBuilder = SnapshotListProto.newBuilder();
				listBuilder.copyOnWrite();
				SnapshotListProto listState = (SnapshotListProto) listBuilder.instance;
				Internal.ProtobufList<SnapshotValueProto> values = listState.values;
				if (!((AbstractProtobufList) values).isMutable) {
					listState.values = GeneratedMessageLite.mutableCopy(values);
				}
				AbstractMessageLite.addAll(list, listState.values);
				// The merged values are sorted into a freshly built list, which replaces any
				// existing snapshotList and sets its presence bit 0x80.
				SnapshotListProto builtList = (SnapshotListProto) listBuilder.build();
				merged.copyOnWrite();
				merged.instance.snapshotList = builtList;
				merged.instance.bitField0 |= 0x00000080;
			}
		}
		return merged.build();
	}

	/**
	 * Adapts the merge to the ValueMerger interface, so whole states can be merged like single
	 * values.
	 */
	@Override public final Object merge(Object a, Object b) {
		return mergeSnapshots((PendingState) a, (PendingState) b);
	}
}
