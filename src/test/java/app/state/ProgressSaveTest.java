/*
 * Exercises the save chain for player progress: a StateStore whose persister keeps a local
 * game.dat file and a Games snapshot named "savegame". Tests save entries through one store and
 * then load them into a fresh store built the same way, so only what was persisted comes back.
 * Cloud state is arranged by opening and committing snapshots directly through Games.Snapshots,
 * which setUp replaces with a new Snapshots object so no snapshot carries over between tests.
 * Sign-in is simulated by giving Games a player and connecting the shared client.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.proto.SnapshotValueProto;
import app.proto.VersionedStateProto;
import app.shell.RunnableDispatcher;
import app.util.TimeFormat;
import app.zenvadex.MergingLocalSaveStore;
import app.zenvadex.ProgressSnapshot;
import app.zenvadex.StateMerges;
import app.zenvadex.ZenvaDexStore;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.snapshot.Snapshots;
import com.zalnonex.wordsnake.MainActivity;

import game.Player;

import java.io.File;

import gamehelper.ClientHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pending.PendingEntry;
import pending.PendingState;

import signin.GameHelper;

import snapshots.SnapshotListProto;

import protolite.GeneratedMessageLite;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ProgressSaveTest {
    private Activity activity;
    private GoogleApiClient client;

    @Before
    public void setUp() {
        // These are static, so a player, snapshots or Gdx app left by an earlier test would
        // otherwise leak into this one.
        Games.player = null;
        Games.Snapshots = new Snapshots();
        Gdx.app = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks do nothing; the tests drive the connection through the client itself.
        ClientHelper.Callbacks callbacks = new ClientHelper.Callbacks() {
            @Override
            public void onSignInSucceeded() {
            }

            @Override
            public void onSignInFailed() {
            }
        };
        GameHelper gameHelper = new GameHelper(activity, callbacks, new RunnableDispatcher());
        // This one client is shared by every store the test builds and by the direct snapshot
        // calls, so connect and disconnect on it affect both.
        client = gameHelper.helper.getApiClient();
    }

    /** The save chain as PersistenceInitializer builds it. */
    private StateStore newStore() {
        // One merger serves both the local merging store and the cloud store, so both merge
        // entries by the same rule.
        StateMerges.VersionedMerger<PendingState> merger = new StateMerges.VersionedMerger<>();
        StateStore store = new StateStore();
        store.persister = new ZenvaDexStore<>(activity, client, new MergingLocalSaveStore<>(activity, PendingState.parser(), merger.merger), merger, PendingState.parser());
        return store;
    }

    private static PendingEntry entry(String key, long updatedAt, int time) {
        PendingEntry.Builder builder = PendingEntry.newBuilder();
        builder.copyOnWrite();
        // The bits mark key, updatedAt and time as present; updatedAt is what the conflict test
        // varies to decide which copy of a key wins.
        builder.instance.bitField0 = 1 | 2 | 32;
        builder.instance.key = key;
        builder.instance.updatedAt = updatedAt;
        builder.instance.time = time;
        return builder.build();
    }

    private StateStore save(PendingEntry... entries) throws Exception {
        StateStore store = newStore();
        for (PendingEntry e : entries) {
            store.upsertEntry(e);
        }
        // persist() starts the writes and awaitSaves blocks until they finish, so a load that
        // follows sees them.
        store.persist();
        Player.awaitSaves(store);
        return store;
    }

    private StateStore load() throws Exception {
        StateStore store = newStore();
        // LegacySnapshotCallback fills the store from what the persister loads; awaitSaves waits
        // for that, including any merge and write-back.
        store.persister.load(new LegacySnapshotCallback(store));
        Player.awaitSaves(store);
        return store;
    }

    private void signIn() {
        // A non-null Games.player lets the connect that follows sign in.
        Games.player = new com.google.android.gms.games.Player("Tester", "p1");
        client.connect();
    }

    @Test
    public void pausingSavesTheBestTimeThatARestartShows() throws Exception {
        Player player = Player.start(MainActivity.class);
        player.screen().records.upsertEntry(entry("en-1-1", 1000, 75));
        // Pausing the activity is what writes game.dat, as the next line checks.
        player.controller.pause();
        assertTrue(new File(player.activity.getFilesDir(), "game.dat").isFile());
        // The save must finish before the activity is destroyed, or the restart could read an
        // older file.
        Player.awaitSaves(player.screen().records);
        player.controller.stop().destroy();

        player = Player.start(MainActivity.class);
        Player.awaitSaves(player.screen().records);
        player.tap("Choose puzzle");
        player.tap("Easy");
        // The restarted activity reads the file back, and the Easy pack's list shows the 75
        // seconds formatted.
        assertTrue(player.texts().contains(TimeFormat.format(75)));
    }

    @Test
    public void aLoadedInitialValueKeepsItsMaxScore() {
        SnapshotListProto list = new SnapshotListProto();
        list.values = GeneratedMessageLite.mutableCopy(list.values);
        list.values.add(SnapshotValueProto.newBuilder().setKey("initial_value").setIntVal(3).setMaxScore(7).build());
        // A ProgressSnapshot built from one value keyed "initial_value": the intVal of 3 given
        // comes out as 5, while maxScore 7 is kept as given.
        SnapshotValueProto initial = new ProgressSnapshot("aid:1", list).byKey.get("initial_value");
        assertEquals(5, initial.intVal_);
        assertEquals(7, initial.maxScore_);
    }

    @Test
    public void newerCloudSnapshotWinsAndConflictIsResolved() throws Exception {
        signIn();
        save(entry("a", 2000, 10));
        // Another device committed from an older version: the cloud now holds a conflict.
        Snapshots.OpenSnapshotResult first = Games.Snapshots.open(client, "savegame", true, -1).await();
        Snapshots.OpenSnapshotResult second = Games.Snapshots.open(client, "savegame", true, -1).await();
        Games.Snapshots.commitAndClose(client, first.getSnapshot(), SnapshotMetadataChange.EMPTY_CHANGE).await();
        PendingState.Builder other = PendingState.newBuilder();
        other.copyOnWrite();
        other.instance.entries = protolite.GeneratedMessageLite.mutableCopy(other.instance.entries);
        other.instance.entries.add(entry("c", 500, 30));
        // The other device's state holds only "c", with updatedAt 500 and time 30.
        second.getSnapshot().getSnapshotContents().writeBytes(other.build().toByteArray());
        Games.Snapshots.commitAndClose(client, second.getSnapshot(), SnapshotMetadataChange.EMPTY_CHANGE).await();
        assertEquals(4004, Games.Snapshots.open(client, "savegame", true, -1).await().getStatus().statusCode);
        // This device's file holds an older time for "a" and its own "b".
        client.disconnect();
        // Deleting the local file makes the next save write only the older "a" and "b", not the
        // "a" the first save stored.
        assertTrue(new File(activity.getFilesDir(), "game.dat").delete());
        save(entry("a", 1000, 99), entry("b", 1000, 20));
        signIn();

        StateStore store = load();
        // Merging keeps every key: "a" takes time 10 from the updatedAt-2000 copy over the local
        // updatedAt-1000 copy with 99, "b" comes from the local file and "c" from the other
        // device.
        assertEquals(10, store.entries.get("a").time);
        assertEquals(20, store.entries.get("b").time);
        assertEquals(30, store.entries.get("c").time);
        Snapshots.OpenSnapshotResult cloud = Games.Snapshots.open(client, "savegame", true, -1).await();
        // The snapshot opens with success after the load, so the load cleared the conflicting
        // state.
        assertTrue(cloud.getStatus().isSuccess());
        client.disconnect();
        // A load while disconnected still finds all three entries, so the merged state was written
        // to the local file too.
        assertEquals(3, load().entries.size());
    }

    @Test
    public void saveFromHigherVersionCodeIsRefused() throws Exception {
        save(entry("local", 1000, 5));
        signIn();
        PendingState.Builder state = PendingState.newBuilder();
        state.copyOnWrite();
        state.instance.entries = protolite.GeneratedMessageLite.mutableCopy(state.instance.entries);
        state.instance.entries.add(entry("newer", 3000, 7));
        VersionedStateProto.Builder versioned = VersionedStateProto.newBuilder();
        versioned.copyOnWrite();
        // The bits mark version_ and data_ as present; the wrapper claims version 99 around a
        // state holding only "newer".
        versioned.instance.bitField0_ = 3;
        versioned.instance.version_ = 99;
        versioned.instance.data_ = state.build().toByteString();
        Snapshots.OpenSnapshotResult open = Games.Snapshots.open(client, "savegame", true, -1).await();
        open.getSnapshot().getSnapshotContents().writeBytes(versioned.build().toByteArray());
        Games.Snapshots.commitAndClose(client, open.getSnapshot(), SnapshotMetadataChange.EMPTY_CHANGE).await();

        StateStore store = load();
        // The load refuses the cloud data and shows this toast instead of merging it.
        assertEquals("Problems synchronizing state. Please update to the latest version.", ShadowToast.getTextOfLatestToast());
        assertTrue(store.entries.containsKey("local"));
        // The local entry survives and the cloud's "newer" entry is left out.
        assertFalse(store.entries.containsKey("newer"));
    }
}
