/*
 * Keeps the working PendingState builder together with key-indexed maps of its entries and
 * records. The snapshot field holds the last built state, and persist compares updatedAt against
 * it to decide whether anything needs saving. Loaded or saved state returns through the callbacks
 * into applySnapshot, which merges it into the builder, rebuilds the maps and identity, and posts
 * an AdTask to the Gdx thread. Mutators hold the store's monitor and call stampUpdated, so any
 * change makes the next persist write the maps back, sorted by key.
 */
package app.state;

import android.util.Base64;

import app.ads.AdTask;
import app.zenvadex.ProgressSnapshot;
import app.zenvadex.SaveStore;
import app.zenvadex.StateMerges;
import app.common.AppProperties;
import app.common.Preconditions;

import pending.PendingEntry;
import pending.PendingRecord;
import pending.PendingState;

import protolite.AbstractMessageLite;
import protolite.AbstractProtobufList;
import protolite.GeneratedMessageLite;
import protolite.Internal;
import protolite.ProtobufArrayList;

import com.badlogic.gdx.Application;

import com.badlogic.gdx.Gdx;

import snapshots.SnapshotListProto;
import app.proto.SnapshotValueProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

public final class StateStore {
  /**
   * Key extractors used both to pair items in mergeById and to sort items before they are written.
   */
  public static final StateMerges.KeyExtractor<PendingEntry, String> ENTRY_KEY =
      new StateMerges.KeyExtractor<PendingEntry, String>() {
        @Override public final String apply(PendingEntry input) {
          return input.key;
        }
      };
  public static final StateMerges.KeyExtractor<PendingRecord, String> RECORD_KEY =
      new StateMerges.KeyExtractor<PendingRecord, String>() {
        @Override public final String apply(PendingRecord input) {
          return input.key;
        }
      };

  /** Listener to receive state updates. */
  public interface SnapshotListener {
    void onSnapshot(PendingState snapshot);
  }

  /**
   * Working copies indexed by key. upsertEntry changes only these maps, and persist copies them
   * back into builder.
   */
  public final HashMap<String, PendingEntry> entries =
      new HashMap<String, PendingEntry>();
  public final HashMap<String, PendingRecord> records =
      new HashMap<String, PendingRecord>();
  public PendingState.Builder builder;
  /**
   * Last built state. Once persist saves, it equals the builder's state until the next
   * stampUpdated.
   */
  public PendingState snapshot;
  public final ArrayList<SnapshotListener> pending;
  /**
   * The current ProgressSnapshot for this device, keyed with the "aid:" prefix. persist folds it
   * into the saved snapshot list.
   */
  public ProgressSnapshot identity = new ProgressSnapshot("aid:" + AppProperties.get().androidId, SnapshotListProto.DEFAULT_INSTANCE);
  public SaveStore<PendingState> persister = null;

  public StateStore() {
    snapshot = PendingState.DEFAULT_INSTANCE;
    builder = PendingState.newBuilder();
    builder.setCreatedAt(System.currentTimeMillis());
    pending = new ArrayList<SnapshotListener>();
  }

  public static void applySnapshot(StateStore store, PendingState newState) {
    synchronized (store) {
      // The merge starts from builder.build(), so a builder is required. A null newState changes
      // nothing.
      Preconditions.checkState(store.builder != null);
      Objects.toString(newState);
      if (newState != null) {
        // Merge the loaded state into the local one and rebuild the lookup maps.
        store.builder = SnapshotMerger.mergeSnapshots(store.builder.build(), newState).toBuilder();
        store.snapshot = store.builder.build();
        // The identity is rebuilt from the merged list, so values loaded from other keys are
        // carried into the next persist.
        SnapshotListProto savedList = store.builder.instance.snapshotList;
        store.identity = new ProgressSnapshot("aid:" + AppProperties.get().androidId, savedList == null ? SnapshotListProto.DEFAULT_INSTANCE : savedList);
        store.entries.clear();
        // Both maps are refilled from the merged lists. If a key repeats, the later item
        // overwrites the earlier one.
        for (PendingEntry pendingEntry : store.snapshot.entries) {
          store.entries.put(pendingEntry.key, pendingEntry);
        }
        store.records.clear();
        for (PendingRecord pendingRecord : store.snapshot.records) {
          store.records.put(pendingRecord.key, pendingRecord);
        }
        PendingState currentSnapshot;
        // Reached only when neither side had a createdAt. Stamping the builder moves its updatedAt
        // to now, and persist compares that against snapshot.
        if (!store.builder.instance.hasCreatedAt()) {
          store.builder.setCreatedAt(System.currentTimeMillis());
          store.stampUpdated();
          currentSnapshot = store.builder.build();
        } else {
          currentSnapshot = store.snapshot;
        }
        Application main = Gdx.app;
        // The AdTask is posted only when a Gdx application exists; otherwise the merge still
        // happens, but nothing is posted.
        if (main != null) {
          main.postRunnable(new AdTask(1, store, currentSnapshot));
        }
      }
    }
  }

  public final synchronized void upsertEntry(PendingEntry newEntry) {
    PendingEntry existing = entries.get(newEntry.key);
    // Only an older-or-equal entry is checked; a newer one always replaces.
    if (existing != null && newEntry.updatedAt <= existing.updatedAt) {
      // With the same revision, an existing rank of 0 is always replaced, and otherwise only a
      // strictly lower rank is accepted. For example, ranks 5 then 3 at equal updatedAt and
      // revision replace the entry, while 5 then 5 do not.
      if (newEntry.revision == existing.revision) {
        if (existing.rank != 0 && newEntry.rank >= existing.rank) {
          return;
        }
      } else if (newEntry.revision <= existing.revision) {
        return;
      }
    }
    entries.put(newEntry.key, newEntry);
    stampUpdated();
  }

  public final synchronized void incrementVersion() {
    PendingState.Builder current = builder;
    // Incrementing sets presence bit 2, so the version survives mergeSnapshots, which only merges
    // it when a side has that bit.
    int version = current.instance.version + 1;
    current.copyOnWrite();
    PendingState state = current.instance;
    state.bitField0 |= 2;
    state.version = version;
    stampUpdated();
  }

  public final synchronized void persist() {
    PendingState.Builder current = builder;
    // This skips the save unless something has been stamped since the last build. With a null
    // persister, the method only logs a warning and leaves builder and snapshot unchanged.
    if (current.instance.updatedAt > snapshot.updatedAt) {
      if (persister == null) {
        Logger.getLogger("persistence").warning("no persistence handler set");
      } else {
        // Fold the current identity value into the saved snapshot list.
        ProgressSnapshot self = identity;
        HashMap byKey = self.byKey;
        GeneratedMessageLite.Builder identityBuilder = self.builder;
        // The identity's latest value replaces any earlier one under the same key before the list
        // is rebuilt.
        byKey.put(((SnapshotValueProto) identityBuilder.instance).key_, (SnapshotValueProto) identityBuilder.build());
        GeneratedMessageLite.Builder listBuilder = SnapshotListProto.newBuilder();
        ArrayList gridList = StateMerges.sortBy(byKey.values(), ProgressSnapshot.keyOf);
        listBuilder.copyOnWrite();
        SnapshotListProto listState = (SnapshotListProto) listBuilder.instance;
        Internal.ProtobufList<SnapshotValueProto> values = listState.values;
        if (!((AbstractProtobufList) values).isMutable) {
          listState.values = GeneratedMessageLite.mutableCopy(values);
        }
        AbstractMessageLite.addAll(gridList, listState.values);
        SnapshotListProto snapshotList = (SnapshotListProto) listBuilder.build();
        current.copyOnWrite();
        PendingState lastState = current.instance;
        lastState.snapshotList = snapshotList;
        lastState.bitField0 |= 0x80;
        // Rewrite entries and records from the in-memory maps, sorted by key.
        PendingState.Builder clearing = builder;
        clearing.copyOnWrite();
        PendingState clearedState = clearing.instance;
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        // The shared empty list is immutable, which is why the isMutable check that follows makes
        // a copy before adding.
        clearedState.entries = (Internal.ProtobufList<PendingEntry>) (Internal.ProtobufList) emptyList;
        PendingState.Builder entryBuilder = builder;
        ArrayList entryList = StateMerges.sortBy(entries.values(), ENTRY_KEY);
        entryBuilder.copyOnWrite();
        PendingState entryState = entryBuilder.instance;
        Internal.ProtobufList<PendingEntry> entryAdd =
            entryState.entries;
        if (!((AbstractProtobufList) entryAdd).isMutable) {
          entryState.entries = GeneratedMessageLite.mutableCopy(entryAdd);
        }
        AbstractMessageLite.addAll(entryList, entryState.entries);
        builder.copyOnWrite();
        PendingState recordState = builder.instance;
        recordState.records = (Internal.ProtobufList<PendingRecord>) (Internal.ProtobufList) emptyList;
        ArrayList recordList = StateMerges.sortBy(records.values(), RECORD_KEY);
        builder.copyOnWrite();
        PendingState finalState = builder.instance;
        Internal.ProtobufList<PendingRecord> adderFinal =
            finalState.records;
        if (!((AbstractProtobufList) adderFinal).isMutable) {
          finalState.records = GeneratedMessageLite.mutableCopy(adderFinal);
        }
        AbstractMessageLite.addAll(recordList, finalState.records);
        // Assigning snapshot before the save makes its updatedAt equal the builder's, so repeated
        // persist calls do nothing until the next change.
        Base64.encodeToString((snapshot = builder.build()).toByteArray(), Base64.DEFAULT);
        // The callback merges the saved state back through applySnapshot when the save succeeds.
        persister.save(new SnapshotLoadCallback(this), snapshot);
      }
    }
  }

  /**
   * This method does not synchronize itself; every caller in this class already holds the store's
   * monitor when it calls it.
   */
  public final void stampUpdated() {
    PendingState.Builder current = builder;
    long now = System.currentTimeMillis();
    current.copyOnWrite();
    PendingState state = current.instance;
    state.bitField0 |= 4;
    state.updatedAt = now;
  }
}
