/*
 * Drives MainActivity through the Player helper to check pack levels: which level tiles are
 * locked, what a solved level's tile opens, how finishing the last level marks its pack done, and
 * which pack file a locale loads. record() puts results straight into the game's record store so a
 * test can begin partway through a pack, and finishLevel() ends a level by calling the game
 * state's finish() instead of solving the board. Static scroll offsets of both list screens are
 * reset before each test and the default locale is put back after, since both outlive a single
 * test.
 */
package app.packs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.board.LevelListScreen;
import app.board.PackListScreen;
import app.board.PlayScreen;
import app.board.RecordDialog;
import app.util.TimeFormat;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zalnonex.wordsnake.MainActivity;
import game.GameContext;
import game.Player;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import model.PackPuzzle;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pending.PendingEntry;

/** Chooses and plays pack levels on MainActivity as a player does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PuzzlePacksTest {
    /**
     * The default locale as it was when the test object was built; restoreLocale puts it back
     * because the language test changes it for the whole process.
     */
    private final Locale locale = Locale.getDefault();
    private Player player;
    private GameContext game;

    @Before
    public void resetScroll() {
        // Both offsets are static, so a scroll left by an earlier test would otherwise carry into
        // this test's list screens.
        PackListScreen.scrollOffset = 0;
        LevelListScreen.scrollOffset = 0;
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private void start() {
        player = Player.start(MainActivity.class).tutorialDone();
        // game belongs to the activity just started; a test that starts again must call start() so
        // game refers to the new activity's state.
        game = player.screen();
    }

    /** The level tiles of the shown pack, in order. */
    private List<Button> tiles() {
        List<Button> tiles = new ArrayList<Button>();
        // Only Button children of the scroll pane's table are kept, so other actors in the table
        // are skipped and list index 0 is the tile tapped as "1".
        for (Actor actor : ((Table) ((LevelListScreen) player.top()).scrollPane.getActor()).getChildren()) {
            if (actor instanceof Button) {
                tiles.add((Button) actor);
            }
        }
        return tiles;
    }

    private void record(String id, int seconds) {
        PendingEntry.Builder entry = PendingEntry.newBuilder();
        entry.copyOnWrite();
        // Fields are assigned on the builder's own instance after copyOnWrite, and the bits mark
        // them present; rank and time both take the given seconds.
        entry.instance.bitField0 |= 1 | 8 | 32;
        entry.instance.key = id;
        entry.instance.rank = seconds;
        entry.instance.time = seconds;
        // The entry's key is a level id such as "en-1-1"; once upserted, that level counts as
        // solved on the lists, as the record dialog and unlock tests rely on.
        game.records.upsertEntry(entry.build());
    }

    /** Finishes the level on the play screen the way its board does after the last word. */
    private void finishLevel() {
        assertTrue(player.top() instanceof PlayScreen);
        // finish() stands in for the last word, and frames are stepped on both sides of it so
        // frame-driven updates of the play screen run.
        player.step(130);
        game.state.finish();
        player.step(150);
    }

    @Test
    public void levelsAfterTheFirstUnsolvedAreLockedUntilItIsSolved() {
        start();
        player.tap("Choose puzzle");
        assertTrue(player.top() instanceof PackListScreen);
        player.tap("Easy");
        List<Button> tiles = tiles();
        // The Easy pack shows 8 tiles, and with no records only the first is enabled.
        assertEquals(8, tiles.size());
        assertFalse(tiles.get(0).isDisabled());
        for (int i = 1; i < 8; i++) {
            assertTrue(tiles.get(i).isDisabled());
        }

        player.tap("1");
        finishLevel();
        // The time of this run, expected later as a formatted label on the level list.
        int seconds = (int) game.state.result.seconds;
        // Next puzzle goes on within the pack
        player.tap("Next puzzle");
        // Ids follow PackWriter's form language-pack-level, so "en-1-2" is level 2 of the first
        // English pack.
        assertEquals("en-1-2", game.state.level.puzzle.getId());
        player.back();
        player.tap("Quit");
        player.tap("Choose puzzle");
        player.tap("Easy");
        tiles = tiles();
        // After level 1 is solved, tiles 1 and 2 are open and tile 3 stays locked: only the level
        // after the last solved one unlocks.
        assertFalse(tiles.get(0).isDisabled());
        assertFalse(tiles.get(1).isDisabled());
        assertTrue(tiles.get(2).isDisabled());
        assertTrue(player.texts().contains(TimeFormat.format(seconds)));
    }

    @Test
    public void aSolvedLevelOpensTheRecordDialogThatPlaysItAgain() {
        start();
        // With a record for level 1, its tile opens the record dialog instead of the play screen.
        record("en-1-1", 75);
        player.tap("Choose puzzle");
        player.tap("Easy");
        player.tap("1");
        assertTrue(player.top() instanceof RecordDialog);
        assertTrue(player.texts().contains("Your record: " + TimeFormat.format(75)));

        player.tap("Play again");
        assertTrue(player.top() instanceof PlayScreen);
        assertEquals("en-1-1", game.state.level.puzzle.getId());
    }

    @Test
    public void thePacksLastLevelCompletesThePack() {
        start();
        // Records for levels 1 to 7 open level 8, the last of the pack's eight.
        for (int level = 1; level < 8; level++) {
            record("en-1-" + level, 30);
        }
        player.tap("Choose puzzle");
        player.tap("Easy");
        player.tap("8");
        assertTrue(((PackPuzzle) game.state.level.puzzle).isCategory());
        finishLevel();
        // The result offers the pack list, where the pack now shows as done
        player.tap("Choose puzzle");
        assertTrue(player.top() instanceof PackListScreen);
        // find returns the first Image on screen, which must carry the completed.png texture.
        Image done = player.find(Image.class);
        assertSame(game.getTexture("completed.png"),
                ((TextureRegionDrawable) done.getDrawable()).getRegion().getTexture());
    }

    @Test
    public void theDeviceLanguagePicksItsPackFileElseTheEnglishOne() {
        // Under the German locale the first pack is "Leicht"; under French, which the test expects
        // to have no pack file of its own, the English "Easy" loads.
        Locale.setDefault(Locale.GERMANY);
        start();
        assertEquals("Leicht", game.puzzles.settings.get(0).name);
        // The first activity is destroyed before the second starts, so the second start loads its
        // pack file under the French locale.
        player.controller.pause().stop().destroy();

        Locale.setDefault(Locale.FRANCE);
        start();
        assertEquals("Easy", game.puzzles.settings.get(0).name);
    }
}
