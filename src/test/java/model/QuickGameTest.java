/*
 * Drives MainActivity's quick game menu through Player and inspects the level held by the game
 * state once a PlayScreen appears. Each test starts with the tutorial marked done, taps option
 * rows and choices, then taps Start. The tests check that words on each snake type's board follow
 * that type's rule, even with a stub solver that accepts any five-letter path. They also check
 * that chosen options stay set when the menu reopens, and that picking the second language stores
 * it and swaps the word list. Word placement is verified independently by a backtracking search
 * over the letter grid.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.board.ChoiceDialog;
import app.board.PlayScreen;
import app.board.QuickGameMenu;
import app.boggle.BoggleSolver;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalnonex.wordsnake.MainActivity;

import game.GameContext;
import game.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class QuickGameTest {
    private Player player;
    private GameContext screen;

    @Before
    public void setUp() {
        player = Player.start(MainActivity.class).tutorialDone();
        screen = player.screen();
    }

    /** Taps the icon of the option row whose label is label. */
    private void tapOption(Label label) {
        // The option row's first child is its icon; tapping it brings up the choices that the
        // following tap picks from.
        player.tap(((Group) label.getParent()).getChild(0));
    }

    @Test
    public void eachSnakeTypeGivesABoardWhoseWordsFollowItsRule() throws Exception {
        String[] types = {"Any direction", "No diagonals", "Always turning"};
        // Type numbers follow the order of the types array and match how follows treats them: 1
        // allows any step, 2 forbids diagonals, 3 forbids going straight on.
        for (int type = 1; type <= 3; type++) {
            player.tap("Quick game");
            tapOption(player.find(QuickGameMenu.class).snakeTypeLabel);
            player.tap(types[type - 1]);
            player.tap("Start");
            player.stepUntil(() -> player.find(PlayScreen.class) != null);

            Level level = screen.state.level;
            // The puzzle key records the chosen type, so a wrong mapping from choice text to
            // number fails here before the word check.
            assertEquals(type, ((PuzzleKey) level.puzzle).snakeType);
            assertTrue(level.board.words.length > 0);
            for (Board.PlacedWord word : level.board.words) {
                assertTrue(word.word + " (type " + type + ")", lies(level.board, word, type));
            }
            // Quitting and stepping 40 frames returns to the menu so the next pass can tap Quick
            // game again.
            screen.state.quit();
            player.step(40);
        }
    }

    /** With every 5 letters a word, an always turning board takes those it finds in the filled grid. */
    @Test
    public void alwaysTurningAddsWordsFoundInTheFilledGrid() throws Exception {
        // The stub makes every path of exactly five letters a word. Prefixes accept any text of up
        // to five letters, wordSet accepts length 5 only, and shownWords maps each word to itself.
        BoggleSolver anyFive = new BoggleSolver();
        anyFive.sortedWords = new ArrayList<>();
        anyFive.prefixes = new HashSet<String>() {
            @Override public boolean contains(Object text) { return ((String) text).length() <= 5; }
        };
        anyFive.wordSet = new HashSet<String>() {
            @Override public boolean contains(Object text) { return ((String) text).length() == 5; }
        };
        anyFive.shownWords = new HashMap<String, String>() {
            @Override public String get(Object word) { return (String) word; }
        };
        // The solver is swapped before Start, so the board generated for this game uses the stub
        // instead of the loaded word list.
        screen.generator.solver = anyFive;
        player.tap("Quick game");
        QuickGameMenu menu = player.find(QuickGameMenu.class);
        tapOption(menu.difficultyLabel);
        player.tap("Hard");
        tapOption(menu.snakeTypeLabel);
        player.tap("Always turning");
        player.tap("Start");
        player.stepUntil(() -> player.find(PlayScreen.class) != null);

        Level level = screen.state.level;
        assertTrue(level.board.words.length > 0);
        for (Board.PlacedWord word : level.board.words) {
            assertTrue(word.word, lies(level.board, word, 3));
        }
    }

    /** Whether the word's letters run from its start cell along cells that the type allows. */
    private static boolean lies(Board board, Board.PlacedWord word, int type) {
        // The board's value is the letter grid as char[][], indexed row first; the word's y is its
        // start row and x its start column.
        char[][] grid = (char[][]) board.value;
        // The previous step is passed as 0,0 for the first letter; that is harmless because a step
        // counts as straight only when index is above 0.
        return follows(grid, word.letters, 0, word.y, word.x, 0, 0, type, new boolean[grid.length][grid[0].length]);
    }

    private static boolean follows(char[][] grid, char[] letters, int index, int row, int col,
            int lastRow, int lastCol, int type, boolean[][] used) {
        // A branch fails if it steps off the grid, reuses a cell already on the path, or lands on
        // a letter that does not match.
        if (row < 0 || col < 0 || row >= grid.length || col >= grid[0].length || used[row][col]
                || grid[row][col] != letters[index]) {
            return false;
        }
        // Reaching the last index with a matching letter means the whole word has been laid along
        // allowed steps.
        if (index == letters.length - 1) {
            return true;
        }
        // Marking the cell stops the path from revisiting it; the mark is cleared on backtrack so
        // other branches may still use it.
        used[row][col] = true;
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                boolean diagonal = dr != 0 && dc != 0;
                // Straight means repeating the previous step. Under type 3, a step (0,1) followed
                // by (0,1) is rejected, while (0,1) followed by (1,1) is allowed.
                boolean straight = index > 0 && dr == lastRow && dc == lastCol;
                // Type 2 rejects diagonal steps such as (1,-1). Type 1 only rejects staying on the
                // same cell.
                if ((dr == 0 && dc == 0) || (type == 2 && diagonal) || (type == 3 && straight)) {
                    continue;
                }
                if (follows(grid, letters, index + 1, row + dr, col + dc, dr, dc, type, used)) {
                    return true;
                }
            }
        }
        used[row][col] = false;
        return false;
    }

    @Test
    public void chosenOptionsSurviveReopeningTheMenu() throws Exception {
        player.tap("Quick game");
        QuickGameMenu menu = player.find(QuickGameMenu.class);
        tapOption(menu.difficultyLabel);
        player.tap("Hard");
        tapOption(menu.snakeTypeLabel);
        player.tap("No diagonals");
        // Back closes the menu; reopening it below must show the earlier choices rather than
        // defaults.
        player.back();
        assertTrue(player.find(QuickGameMenu.class) == null);

        player.tap("Quick game");
        menu = player.find(QuickGameMenu.class);
        assertEquals("Hard", menu.difficultyLabel.getText().toString());
        assertEquals("No diagonals", menu.snakeTypeLabel.getText().toString());
        player.tap("Start");
        player.stepUntil(() -> player.find(PlayScreen.class) != null);
        PuzzleKey key = (PuzzleKey) screen.state.level.puzzle;
        // Hard is stored as difficulty 3 and No diagonals as snake type 2 in the puzzle key.
        assertEquals(3, key.difficulty);
        assertEquals(2, key.snakeType);
    }

    /** The language popup, touched at its second button, reports index 1 (Deutsch) and closes. */
    @Test
    public void changingTheLanguageReloadsTheWordList() throws Exception {
        assertEquals("en", screen.generator.language);
        assertTrue(screen.generator.solver.wordSet.contains("AARDVARK"));
        player.tap("Quick game");
        QuickGameMenu menu = player.find(QuickGameMenu.class);
        tapOption(menu.languageLabel);
        // The second child of the popup's content is the entry at index 1.
        player.tap(player.find(ChoiceDialog.class).content.getChildren().get(1));

        assertNull(player.find(ChoiceDialog.class));
        // The choice is saved in the preferences under QuickGameLanguage, besides updating the
        // label and the generator.
        assertEquals("de", screen.settings.preferences.getString("QuickGameLanguage", null));
        assertEquals("Deutsch", menu.languageLabel.getText().toString());
        assertEquals("de", screen.generator.language);
        assertTrue(screen.generator.solver.wordSet.contains("ABDECKUNG"));
        // The old word is gone, so the list is replaced, not merged with the new language's words.
        assertTrue(!screen.generator.solver.wordSet.contains("AARDVARK"));
    }
}
