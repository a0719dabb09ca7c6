/*
 * Round-trips the lite protocol-buffer messages used for puzzle packs and saves. The helpers build
 * messages by writing builder instances directly: they call copyOnWrite first, set presence bits
 * by hand, and make repeated fields mutable with mutableCopy before adding. The tests check that
 * packs read back byte for byte and reject truncated input. A message parsed as a type that knows
 * none of its fields must keep and rewrite them. A built message must stay apart from later
 * builder edits, and a repeated int field must keep negatives and accept unpacked records.
 */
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

import protolite.GeneratedMessageLite;
import protolite.InvalidProtocolBufferException;

@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
  private static SavedBoard board(String id, String... rows) {
    SavedBoard.Builder board = SavedBoard.newBuilder();
    // Fields are assigned on instance directly, bypassing setters, so copyOnWrite runs first; the
    // builderEditedAfterBuild test relies on this to keep built messages unchanged.
    board.copyOnWrite();
    // Presence bits are set by hand because the direct assignments below do not set them.
    board.instance.bitField |= 0xd;
    board.instance.puzzleId = id;
    // Width comes from the first row, so at least one row is required; with none, rows[0] throws
    // ArrayIndexOutOfBoundsException.
    board.instance.width = rows[0].length();
    board.instance.height = rows.length;
    // The default repeated list cannot be added to, as the last assertion of
    // builderEditedAfterBuild shows, so it is replaced with a mutable copy first.
    board.instance.rows = GeneratedMessageLite.mutableCopy(board.instance.rows);
    board.instance.rows.addAll(Arrays.asList(rows));
    SavedBoard.Word.Builder word = SavedBoard.Word.newBuilder();
    word.copyOnWrite();
    word.instance.bitField |= 0xf;
    word.instance.x = 1;
    // A negative coordinate checks that signed values survive the round trip, which is asserted
    // for the Hard board below.
    word.instance.y = -1;
    word.instance.letters = rows[0];
    word.instance.word = rows[0].toLowerCase();
    board.instance.words = GeneratedMessageLite.mutableCopy(board.instance.words);
    board.instance.words.add(word.build());
    return board.build();
  }

  private static Setting pack(String name, SavedBoard... boards) {
    Setting.Builder pack = Setting.newBuilder();
    pack.copyOnWrite();
    pack.instance.bitField0 |= 3;
    pack.instance.name = name;
    pack.instance.value = "";
    pack.instance.entries = GeneratedMessageLite.mutableCopy(pack.instance.entries);
    pack.instance.entries.addAll(Arrays.asList(boards));
    return pack.build();
  }

  @Test
  public void packsOfBoardsReadBackEqual() throws Exception {
    SettingsList.Builder list = SettingsList.newBuilder();
    list.copyOnWrite();
    list.instance.settings = GeneratedMessageLite.mutableCopy(list.instance.settings);
    // The non-ASCII row checks that strings round-trip through their byte encoding unchanged.
    list.instance.settings.add(pack("Easy", board("e1", "CAT", "DOG"), board("e2", "SUN", "ÄPF")));
    list.instance.settings.add(pack("Hard", board("h1", "WORD", "GAME", "PLAY")));
    byte[] bytes = list.build().toByteArray();

    // Read as GameRenderer reads the puzzles asset.
    SettingsList read = GeneratedMessageLite.parseFrom(SettingsList.DEFAULT_INSTANCE, new ByteArrayInputStream(bytes));
    // Writing the parsed list again must give the same bytes, so nothing is dropped or reordered.
    assertArrayEquals(bytes, read.toByteArray());
    assertEquals(2, read.settings.size());
    Setting easy = read.settings.get(0);
    assertEquals("Easy", easy.name);
    // The presence bits set by hand in pack come back as 3 after parsing.
    assertEquals(3, easy.bitField0);
    assertEquals(Arrays.asList("SUN", "ÄPF"), easy.entries.get(1).rows);
    SavedBoard.Word word = read.settings.get(1).entries.get(0).words.get(0);
    assertEquals(-1, word.y);
    assertEquals("word", word.word);

    try {
      // Cutting off the last three bytes ends the message mid-field, and the parser must throw
      // instead of returning a partial list.
      GeneratedMessageLite.parseFrom(SettingsList.DEFAULT_INSTANCE, Arrays.copyOf(bytes, bytes.length - 3));
      fail();
    } catch (InvalidProtocolBufferException expected) {
    }
  }

  @Test
  public void unknownFieldsAreWrittenBack() throws Exception {
    PendingState.Builder state = PendingState.newBuilder();
    // The setter is used before copyOnWrite and the direct writes, so both ways of editing the
    // builder end up in one message.
    state.setCreatedAt(-5);
    state.copyOnWrite();
    state.instance.bitField0 |= 0x13;
    state.instance.level = 4;
    state.instance.completed = true;
    PendingEntry.Builder entry = PendingEntry.newBuilder();
    entry.copyOnWrite();
    entry.instance.bitField0 |= 1;
    entry.instance.key = "p1";
    state.instance.entries = GeneratedMessageLite.mutableCopy(state.instance.entries);
    state.instance.entries.add(entry.build());
    byte[] bytes = state.build().toByteArray();

    // The legacy save path reads a bare state as a VersionedStateProto that knows none of its fields.
    VersionedStateProto legacy = GeneratedMessageLite.parseFrom(VersionedStateProto.DEFAULT_INSTANCE, bytes);
    // Every field is unknown to VersionedStateProto, so none of its presence bits are set after
    // parsing.
    assertEquals(0, legacy.bitField0_);
    // The unknown bytes are kept and written back unchanged, both directly and after passing
    // through a builder.
    assertArrayEquals(bytes, legacy.toByteString().toByteArray());
    assertArrayEquals(bytes, legacy.toBuilder().build().toByteArray());
    // Parsing those rewritten bytes as PendingState recovers the original values, including the
    // negative createdAt.
    PendingState state2 = PendingState.parser().parseFrom(legacy.toByteString());
    assertEquals(-5, state2.createdAt);
    assertEquals("p1", state2.entries.get(0).key);
  }

  @Test
  public void builderEditedAfterBuildLeavesBuiltMessage() {
    PendingState.Builder builder = PendingState.newBuilder();
    builder.setCreatedAt(1);
    PendingState built = builder.build();
    byte[] bytes = built.toByteArray();

    // These edits come after build; the assertions below show that the built message keeps
    // createdAt 1 and no entries.
    builder.setCreatedAt(2);
    builder.copyOnWrite();
    builder.instance.entries = GeneratedMessageLite.mutableCopy(builder.instance.entries);
    builder.instance.entries.add(PendingEntry.DEFAULT_INSTANCE);
    assertEquals(1, built.createdAt);
    assertTrue(built.entries.isEmpty());
    assertArrayEquals(bytes, built.toByteArray());
    assertEquals(2, builder.build().createdAt);
    try {
      // The built message's repeated list cannot be changed; adding to it must throw
      // UnsupportedOperationException.
      built.entries.add(PendingEntry.DEFAULT_INSTANCE);
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }

  @Test
  public void savedGameKeepsNegativeIndexesAndReadsUnpackedLists() throws Exception {
    SavedGame.Builder game = SavedGame.newBuilder();
    game.copyOnWrite();
    game.instance.bitField |= 3;
    game.instance.puzzleId = "q";
    // 12.5 is exact in float, so the comparison below uses a tolerance of zero.
    game.instance.time = 12.5f;
    game.instance.wordIndexes = GeneratedMessageLite.mutableCopy(game.instance.wordIndexes);
    // -1 checks negative values and 300 checks a value too large for a single varint byte.
    game.instance.wordIndexes.add(-1);
    game.instance.wordIndexes.add(300);
    SavedGame read = GeneratedMessageLite.parseFrom(SavedGame.DEFAULT_INSTANCE, game.build().toByteArray());
    assertEquals(12.5f, read.time, 0f);
    assertEquals(Arrays.asList(-1, 300), read.wordIndexes);

    // Field 4 written unpacked, one varint record per value.
    SavedGame unpacked = GeneratedMessageLite.parseFrom(SavedGame.DEFAULT_INSTANCE, new byte[] {32, 7, 32, 9});
    // A parser for a packed list must also accept one record per value, and the values keep their
    // order.
    assertEquals(Arrays.asList(7, 9), unpacked.wordIndexes);
  }
}
