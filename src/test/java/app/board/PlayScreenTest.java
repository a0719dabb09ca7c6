/*
 * End-to-end tests of a quick game on MainActivity. Player taps buttons by their text and steps
 * frames, and touch() turns board-local points into screen pixels and sends MotionEvents through
 * the libGDX view. pathOf() finds the cells of a placed word with a backtracking search, and
 * trace() slides a finger along them. The tests cover finding a word, the selection rules and
 * hints, completing a puzzle, save and continue, start over, and leaving through the pause popup.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.model.Cell;
import app.util.TimeFormat;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.zalnonex.wordsnake.MainActivity;
import game.GameContext;
import game.Player;
import java.io.File;
import java.nio.file.Files;
import model.Board;
import model.Level;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import proto.settings.SavedGame;

/** Plays generated quick games on MainActivity by touching the board as a player does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PlayScreenTest {
    private Player player;
    private GameContext game;

    @Before
    public void startGame() {
        // Marks the tutorial as done, so the main menu is the first screen.
        player = Player.start(MainActivity.class).tutorialDone();
        game = player.screen();
    }

    /** Starts a quick game and waits for its board. */
    private PlayScreen play() throws InterruptedException {
        player.tap("Quick game");
        player.tap("Start");
        // Waits until the play screen is on top, then runs 30 more frames so the board is laid out
        // before its cells are touched.
        player.stepUntil(() -> player.top() instanceof PlayScreen);
        player.step(30);
        return (PlayScreen) player.top();
    }

    private void touch(int action, Actor actor, float x, float y) {
        // Converts a point from actor-local to stage coordinates and then to screen coordinates,
        // because dispatchTouchEvent takes screen pixels.
        Vector2 point = game.stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
        long now = SystemClock.uptimeMillis();
        player.activity.graphics.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0));
    }

    /** Slides a finger over the cells, from the first to the last. */
    private void trace(PlayBoard board, Array<Cell> cells) {
        for (int i = 0; i < cells.size; i++) {
            Cell cell = cells.get(i);
            // Only the first cell gets ACTION_DOWN. The others are moves of the same gesture, so
            // the selection grows cell by cell.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(action, board, board.centerX(cell.x), board.centerY(cell.y));
        }
        Cell last = cells.peek();
        // Lifting the finger on the last cell ends the selection, and step(1) lets the game handle
        // it.
        touch(MotionEvent.ACTION_UP, board, board.centerX(last.x), board.centerY(last.y));
        player.step(1);
    }

    /** The cells of a word on its board, from its first cell, as a player finds them. */
    private static Array<Cell> pathOf(Board board, Board.PlacedWord word) {
        Array<Cell> path = new Array<Cell>();
        path.add(new Cell(word.x, word.y));
        // Returns null if the word's letters cannot be followed from its first cell.
        return extend(board, word.letters, path) ? path : null;
    }

    /**
     * Depth-first backtracking search. It fails if the last cell's letter is not the word's letter
     * at index size-1, and succeeds once the path is as long as the word. Otherwise it tries each
     * of the 8 neighbours that lies on the board and is not yet used, recursing and popping the
     * cell again on failure. For example, for "CAT" starting at (2,2), it looks for an 'A' among
     * (1,1)…(3,3), and then for a 'T' next to that 'A'.
     */
    private static boolean extend(Board board, char[] letters, Array<Cell> path) {
        Cell last = path.peek();
        if (board.charAt(last.x, last.y) != letters[path.size - 1]) {
            return false;
        }
        if (path.size == letters.length) {
            return true;
        }
        for (int x = last.x - 1; x <= last.x + 1; x++) {
            for (int y = last.y - 1; y <= last.y + 1; y++) {
                // The row count comes from the length of the board's char[][] value, and the
                // column count from columnCount().
                boolean free = x >= 0 && y >= 0 && x < board.columnCount() && y < ((char[][]) board.value).length;
                for (int i = 0; i < path.size; i++) {
                    // A cell stays free only if it differs from every cell in the path in x or in
                    // y. This also drops the centre of the 3×3 square, which is the last cell.
                    free &= path.get(i).x != x || path.get(i).y != y;
                }
                if (free) {
                    path.add(new Cell(x, y));
                    if (extend(board, letters, path)) {
                        return true;
                    }
                    path.pop();
                }
            }
        }
        return false;
    }

    /**
     * Searches the actor tree depth first, in child order, and returns the first Label whose text
     * equals the given text, or null. contentEquals compares the CharSequence text without
     * converting it to a String.
     */
    private static Label labelOf(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && text.contentEquals(((Label) actor).getText())) {
                return (Label) actor;
            }
            Label found = actor instanceof Group ? labelOf((Group) actor, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tracingAWordFindsItAndPaintsASnake() throws Exception {
        PlayScreen screen = play();
        PlayBoard board = screen.board;
        Board.PlacedWord word = board.board.words[0];
        Array<Cell> path = pathOf(board.board, word);
        trace(board, path);

        Level level = game.state.level;
        assertEquals(1, level.foundWords.size);
        Level.Snake snake = level.foundWords.first();
        assertSame(word, snake.word);
        // The snake has one step for each traced cell and ends on the last one.
        assertEquals(path.size, snake.path.steps.length);
        assertEquals(path.peek().x, snake.path.steps[path.size - 1].x);
        assertEquals(path.peek().y, snake.path.steps[path.size - 1].y);
        // The snake was painted into the board's layer, and the word list shows the word found
        assertFalse(board.layer.dirty);
        assertNotNull(board.layer.frameBuffer);
        assertEquals(model.GameState.SECONDARY_COLOR, labelOf(screen.wordList, word.word).getColor());
        // Lifting the finger clears the selected letters.
        assertNull(game.state.letters);
    }

    @Test
    public void selectionFollowsNeighboursTakesBackAndHintsOnlyWithHintsOn() throws Exception {
        PlayBoard board = play().board;
        Board.PlacedWord word = board.board.words[0];
        Array<Cell> path = pathOf(board.board, word);
        Cell first = path.get(0);
        Cell second = path.get(1);
        touch(MotionEvent.ACTION_DOWN, board, board.centerX(first.x), board.centerY(first.y));
        touch(MotionEvent.ACTION_MOVE, board, board.centerX(second.x), board.centerY(second.y));
        // After a down on the first cell and a move to the second, the selection holds the word's
        // first two letters.
        assertEquals(new String(word.letters, 0, 2), new String(game.state.letters));
        player.step(1);
        // The overlay gives the last selected letter (glyph 1, its colour at 20 + 2) firstColor too
        assertEquals(HintOverlay.firstColor.toFloatBits(), ((PlayScreen) player.top()).hintOverlay.messageBlock.getVertices(0)[22], 0F);
        // Hints on: the selection's words are the ones still to find from that cell
        assertTrue(game.state.words.contains(word, true));
        // A cell that isn't a neighbour of the last one is passed over
        int farColumn = second.x > 1 ? 0 : board.columns - 1;
        touch(MotionEvent.ACTION_MOVE, board, board.centerX(farColumn), board.centerY(second.y));
        assertEquals(2, game.state.letters.length);
        // Back over the first cell takes the second back
        touch(MotionEvent.ACTION_MOVE, board, board.centerX(first.x), board.centerY(first.y));
        // Moving back onto the previous cell removes the last cell from the selection.
        assertEquals(1, game.state.letters.length);
        touch(MotionEvent.ACTION_UP, board, board.centerX(first.x), board.centerY(first.y));
        // The selection was only one letter long, so lifting the finger finds no word.
        assertEquals(0, game.state.level.foundWords.size);

        game.hintEnabled = false;
        touch(MotionEvent.ACTION_DOWN, board, board.centerX(first.x), board.centerY(first.y));
        // With hints off, a new selection lists no words.
        assertEquals(0, game.state.words.size);
    }

    @Test
    public void findingAllWordsShowsTheResultWithTheBestTimeStored() throws Exception {
        PlayScreen screen = play();
        PlayBoard board = screen.board;
        // Lets play time pass before the words are found, so the result shows whole seconds,
        // checked below to be at least 2.
        player.step(130);
        for (Board.PlacedWord word : board.board.words) {
            trace(board, pathOf(board.board, word));
        }
        player.step(150);

        assertTrue(player.top() instanceof LevelCompleteScreen);
        LevelCompleteScreen result = (LevelCompleteScreen) player.top();
        int seconds = (int) result.result.seconds;
        assertTrue(seconds >= 2);
        // The best time is stored in milliseconds, so 3 seconds is stored as 3000.
        assertEquals(seconds * 1000L, game.getRecordTime(result.result.puzzle.getId()));
        // The time has been counted up, then the share and new puzzle buttons came
        assertTrue(player.texts().contains(TimeFormat.format(seconds)));
        assertTrue(player.texts().contains("New puzzle"));
    }

    @Test
    public void saveAndQuitThenContinueRestoresTheFoundWordsAndTheTime() throws Exception {
        PlayBoard board = play().board;
        Board.PlacedWord word = board.board.words[1];
        Array<Cell> path = pathOf(board.board, word);
        trace(board, path);
        player.step(100);
        // Back opens the pause popup, which has the "Save and quit" button.
        player.back();
        player.tap("Save and quit");
        File file = new File(player.activity.getFilesDir(), "saved.dat");
        // Reads the SavedGame message that was written to saved.dat, to get the time it holds.
        float saved = protolite.GeneratedMessageLite.parseFrom(SavedGame.DEFAULT_INSTANCE, Files.readAllBytes(file.toPath())).time;
        assertTrue(saved > 1.5F);
        // Runs frames until the continue offer has appeared.
        player.step(40);
        assertTrue(player.top() instanceof ContinueDialog);

        player.tap("Continue");
        assertTrue(player.top() instanceof PlayScreen);
        Level level = game.state.level;
        assertEquals(1, level.foundWords.size);
        assertEquals(word.word, level.foundWords.first().word.word);
        // The found word is the object from the restored board, not a copy.
        assertSame(level.board.words[1], level.foundWords.first().word);
        assertEquals(PlayBoard.snakeColors[0], level.foundWords.first().color);
        assertEquals(path.size, level.foundWords.first().path.steps.length);
        // The clock went on from the saved time
        assertTrue(level.elapsed >= saved && level.elapsed < saved + 1);
    }

    @Test
    public void startOverPlaysTheSavedBoardFromTheBeginning() throws Exception {
        PlayBoard board = play().board;
        Board.PlacedWord word = board.board.words[1];
        trace(board, pathOf(board.board, word));
        player.step(100);
        player.back();
        player.tap("Save and quit");
        player.step(40);

        player.tap("Start over");
        assertTrue(player.top() instanceof PlayScreen);
        Level level = game.state.level;
        assertEquals(word.word, level.board.words[1].word);
        assertEquals(0, level.foundWords.size);
        // The clock starts again from zero.
        assertTrue(level.elapsed < 1);
    }

    @Test
    public void backOnTheContinueOfferClosesItAndKeepsSavedDat() throws Exception {
        play();
        player.back();
        player.tap("Save and quit");
        player.step(40);
        assertTrue(player.top() instanceof ContinueDialog);

        // Back closes the offer and goes to the main menu but keeps saved.dat. "Quick game" then
        // opens its menu rather than offering to continue.
        player.back();
        assertTrue(player.top() instanceof MainMenuScene);
        assertTrue(new File(player.activity.getFilesDir(), "saved.dat").isFile());
        player.tap("Quick game");
        assertTrue(player.top() instanceof QuickGameMenu);
    }

    @Test
    public void quitInThePausePopupReturnsHome() throws Exception {
        play();
        player.back();
        assertTrue(player.top() instanceof PauseScreen);
        player.tap("Quit");
        assertTrue(player.top() instanceof MainMenuScene);
    }
}
