package model;

import app.board.LevelCompleteScreen;
import app.board.LoadingScene;
import app.board.MainMenuScene;
import app.board.PlayScreen;
import app.board.Tutorial5Screen;
import app.boggle.PuzzleController;
import app.state.StateStore;
import app.state.TimedPayload;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.zalnonex.wordsnake.R;

import game.GameContext;
import pending.PendingEntry;
import puzzle.PuzzleRequest;

/**
 * The game being played: its level (the payload, with the clock), the letters selected on the
 * board and the words they may still become. start opens a puzzle, publish shows a level on the
 * play screen, finish records the time and shows the result.
 */
public final class GameState extends TimedPayload<Level> {

    /** Told of what happens in the game; the play screen installs one while it is shown. */
    public interface Listener {
        /** A letter was added to the selection (the play screen: the tick sound). */
        void letterSelected();

        /** A word was found and became a snake (the play screen: success sound, word list). */
        void wordFound(Level.Snake snake);
    }

    /** Colour of the words still to find. */
    public static final Color PRIMARY_COLOR = new Color(0xffffffff);

    /** Colour of the words found. */
    public static final Color SECONDARY_COLOR = new Color(0x8fd16bff);

    public final GameContext game;
    public Listener listener;
    /** The letters selected so far, or null. */
    public char[] letters;
    /** The unfound words that begin with the selected letters. */
    public final Array<Board.PlacedWord> words = new Array<Board.PlacedWord>();
    /** The result of the last finished puzzle. */
    public Result result;

    public GameState(GameContext game) {
        this.game = game;
    }

    public boolean isFinished() {
        return level.foundWords.size >= level.board.words.length;
    }

    /**
     * Shows the tutorial first while it has never been finished (it starts the puzzle at its end).
     * A puzzle with a fixed board is played at once; a generated one is taken from the board cache
     * or, while it is generated, waited for behind the loading popup.
     */
    public void start(Puzzle puzzle) {
        StateStore store = game.records;
        boolean tutorialDone;
        synchronized (store) {
            tutorialDone = store.builder.instance.completed;
        }
        if (!tutorialDone) {
            game.setScreen(new Tutorial5Screen(game, puzzle));
            return;
        }
        Board board = puzzle.getBoard();
        if (board != null) {
            publish(new Level(puzzle, board));
            return;
        }
        PuzzleKey key = (PuzzleKey) puzzle;
        PuzzleController generator = game.generator;
        int index = generator.gridCache.indexOf(key);
        if (index >= 0) {
            board = generator.gridCache.getValueAt(index);
            generator.gridCache.removeIndex(index);
            publish(new Level(key, board));
        } else {
            generator.pending = new PuzzleRequest(this, key);
            generator.requestedKey = key;
            game.showPopup(new LoadingScene(game));
        }
        // Refills the cache, or generates the board waited for
        generator.startGeneration();
    }

    /** Plays the level on a new play screen, its clock going on from the level's time. */
    public void publish(Level level) {
        this.level = level;
        this.startTime = System.currentTimeMillis();
        this.letters = null;
        this.words.clear();
        this.result = null;
        game.setScreen(new PlayScreen(game));
    }

    /**
     * Called once the last word is found: the time is recorded as the puzzle's best time unless
     * a lower one is stored, then the result screen shows it.
     */
    public void finish() {
        Level level = this.level;
        int seconds = (int) level.elapsed;
        PendingEntry.Builder entry = PendingEntry.newBuilder();
        entry.copyOnWrite();
        PendingEntry record = entry.instance;
        record.bitField0 |= 1 | 8 | 32;
        record.key = level.puzzle.getId();
        record.rank = seconds;
        record.time = seconds;
        game.records.upsertEntry(entry.build());
        result = new Result(level.puzzle, seconds, level);
        game.setScreen(new LevelCompleteScreen(game));
    }

    public void quit() {
        game.setScreen(new MainMenuScene(game));
    }

    public String getNextLabel() {
        return game.activity.getString(
                level.puzzle instanceof PuzzleKey ? R.string.new_puzzle : R.string.next_puzzle);
    }

    public String getQuitLabel() {
        return game.activity.getString(R.string.quit);
    }

    /** The result screen's button text after the last level of a pack. */
    public String getChoosePuzzleLabel() {
        return game.activity.getString(R.string.choose_puzzle);
    }
}
