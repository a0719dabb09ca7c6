package proto.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.proto.VersionedStateProto;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pending.PendingEntry;
import pending.PendingState;

import u6.l_2;
import u6.o_2;

@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
  private static SavedBoard board(String id, String... rows) {
    SavedBoard.Builder board = SavedBoard.newBuilder();
    board.k();
    board.e.bitField |= 0xd;
    board.e.puzzleId = id;
    board.e.width = rows[0].length();
    board.e.height = rows.length;
    board.e.rows = l_2.q(board.e.rows);
    board.e.rows.addAll(Arrays.asList(rows));
    SavedBoard.Word.Builder word = SavedBoard.Word.newBuilder();
    word.k();
    word.e.bitField |= 0xf;
    word.e.x = 1;
    word.e.y = -1;
    word.e.letters = rows[0];
    word.e.word = rows[0].toLowerCase();
    board.e.words = l_2.q(board.e.words);
    board.e.words.add(word.i());
    return board.i();
  }

  private static Setting pack(String name, SavedBoard... boards) {
    Setting.SettingBuilder pack = Setting.newBuilder();
    pack.k();
    pack.e.bitField0 |= 3;
    pack.e.name = name;
    pack.e.value = "";
    pack.e.entries = l_2.q(pack.e.entries);
    pack.e.entries.addAll(Arrays.asList(boards));
    return pack.i();
  }

  @Test
  public void packsOfBoardsReadBackEqual() throws Exception {
    SettingsList.SettingsListBuilder list = SettingsList.newBuilder();
    list.k();
    list.e.settings = l_2.q(list.e.settings);
    list.e.settings.add(pack("Easy", board("e1", "CAT", "DOG"), board("e2", "SUN", "ÄPF")));
    list.e.settings.add(pack("Hard", board("h1", "WORD", "GAME", "PLAY")));
    byte[] bytes = list.i().e();

    // Read as GameRenderer reads the puzzles asset.
    SettingsList read = l_2.s(SettingsList.DEFAULT_INSTANCE, new ByteArrayInputStream(bytes));
    assertArrayEquals(bytes, read.e());
    assertEquals(2, read.settings.size());
    Setting easy = read.settings.get(0);
    assertEquals("Easy", easy.name);
    assertEquals(3, easy.bitField0);
    assertEquals(Arrays.asList("SUN", "ÄPF"), easy.entries.get(1).rows);
    SavedBoard.Word word = read.settings.get(1).entries.get(0).words.get(0);
    assertEquals(-1, word.y);
    assertEquals("word", word.word);

    try {
      l_2.t(SettingsList.DEFAULT_INSTANCE, Arrays.copyOf(bytes, bytes.length - 3));
      fail();
    } catch (o_2 expected) {
    }
  }

  @Test
  public void unknownFieldsAreWrittenBack() throws Exception {
    PendingState.Builder state = PendingState.newBuilder();
    state.setCreatedAt(-5);
    state.k();
    state.e.bitField0 |= 0x13;
    state.e.level = 4;
    state.e.completed = true;
    PendingEntry.Builder entry = PendingEntry.newBuilder();
    entry.k();
    entry.e.bitField0 |= 1;
    entry.e.key = "p1";
    state.e.entries = l_2.q(state.e.entries);
    state.e.entries.add(entry.i());
    byte[] bytes = state.i().e();

    // The legacy save path reads a bare state as a VersionedStateProto that knows none of its fields.
    VersionedStateProto legacy = l_2.t(VersionedStateProto.DEFAULT_INSTANCE, bytes);
    assertEquals(0, legacy.bitField0_);
    assertArrayEquals(bytes, legacy.g().toByteArray());
    assertArrayEquals(bytes, legacy.w().i().e());
    PendingState state2 = PendingState.parser().c(legacy.g());
    assertEquals(-5, state2.createdAt);
    assertEquals("p1", state2.entries.get(0).key);
  }

  @Test
  public void builderEditedAfterBuildLeavesBuiltMessage() {
    PendingState.Builder builder = PendingState.newBuilder();
    builder.setCreatedAt(1);
    PendingState built = builder.i();
    byte[] bytes = built.e();

    builder.setCreatedAt(2);
    builder.k();
    builder.e.entries = l_2.q(builder.e.entries);
    builder.e.entries.add(PendingEntry.DEFAULT_INSTANCE);
    assertEquals(1, built.createdAt);
    assertTrue(built.entries.isEmpty());
    assertArrayEquals(bytes, built.e());
    assertEquals(2, builder.i().createdAt);
    try {
      built.entries.add(PendingEntry.DEFAULT_INSTANCE);
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  public void savedGameKeepsNegativeIndexesAndReadsUnpackedLists() throws Exception {
    SavedGame.Builder game = SavedGame.newBuilder();
    game.k();
    game.e.bitField |= 3;
    game.e.puzzleId = "q";
    game.e.time = 12.5f;
    game.e.wordIndexes = l_2.p(game.e.wordIndexes);
    game.e.wordIndexes.add(-1);
    game.e.wordIndexes.add(300);
    SavedGame read = l_2.t(SavedGame.DEFAULT_INSTANCE, game.i().e());
    assertEquals(12.5f, read.time, 0f);
    assertEquals(Arrays.asList(-1, 300), read.wordIndexes);

    // Field 4 written unpacked, one varint record per value.
    SavedGame unpacked = l_2.t(SavedGame.DEFAULT_INSTANCE, new byte[] {32, 7, 32, 9});
    assertEquals(Arrays.asList(7, 9), unpacked.wordIndexes);
  }
}
