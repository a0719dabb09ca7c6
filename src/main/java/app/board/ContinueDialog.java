package app.board;

import app.model.Cell;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Board;
import model.CellPath;
import model.GameState;
import model.Level;
import model.PackPuzzle;
import model.Puzzle;
import model.PuzzleKey;
import proto.settings.SavedBoard;
import proto.settings.SavedGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The home menu's offer of the game in saved.dat (PlayScreen's saveListener): continue plays it
 * on with its found words, snakes and time; start over plays the same puzzle from the beginning.
 * Back closes the offer and keeps the file.
 */
public final class ContinueDialog extends PopupScene implements GameContext.NoSaveMarker {

    public final GameContext game;

    public ContinueDialog(final GameContext game) {
        super(game);
        this.game = game;
        Label question = new Label(game.activity.getString(R.string.continue_saved),
                new Label.LabelStyle(game.mainFont, GameContext.shadowColor));
        question.setWrap(true);
        question.setAlignment(Align.center);
        Actor continueButton = game.createButton(game.activity.getString(R.string.continue_game));
        continueButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                open(true);
            }
        });
        Actor startOverButton = game.createButton(game.activity.getString(R.string.start_over));
        startOverButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                open(false);
            }
        });
        Table table = this.content;
        table.defaults().fillX();
        table.add(question).width(512.0F);
        table.row();
        table.add(continueButton).spaceTop(32.0F);
        table.row();
        table.add(startOverButton).spaceTop(8.0F);
    }

    /** Slides out without telling the home menu, whose onComplete would offer saved.dat again. */
    @Override
    public void transitionOut(float width, float height, Actor receiver) {
        super.transitionOut(width, height, null);
    }

    /**
     * Reads saved.dat and plays its puzzle: as saved, or from the beginning. A file that can't be
     * read or names an unknown puzzle is dropped and the offer closes.
     */
    public void open(boolean restore) {
        File file = new File(game.activity.getFilesDir(), "saved.dat");
        SavedGame saved;
        try (InputStream input = new FileInputStream(file)) {
            saved = protolite.GeneratedMessageLite.parseFrom(SavedGame.DEFAULT_INSTANCE, input);
        } catch (IOException e) {
            saved = null;
        }
        Puzzle puzzle = saved == null ? null : findPuzzle(saved);
        if (puzzle == null) {
            file.delete();
            game.closePopup(this);
            return;
        }
        Board board = (saved.bitField & 4) != 0 ? toBoard(saved.board) : puzzle.getBoard();
        Level level = new Level(puzzle, board);
        if (restore) {
            level.elapsed = saved.time;
            // Entry n of wordIndexes and of snakes are the same found word
            for (int i = 0; i < saved.wordIndexes.size(); i++) {
                int index = saved.wordIndexes.getInt(i);
                SavedGame.Snake snake = saved.snakes.get(i);
                if (index < 0 || index >= board.words.length) {
                    continue;
                }
                Cell[] steps = new Cell[snake.xs.size()];
                for (int j = 0; j < steps.length; j++) {
                    steps[j] = new Cell(snake.xs.getInt(j), snake.ys.getInt(j));
                }
                level.foundWords.add(new Level.Snake(board.words[index], new Color(snake.color), new CellPath(steps)));
            }
        }
        GameState state = game.state;
        state.publish(level);
    }

    /**
     * The saved puzzle: a quick game by its options (its id, PuzzleKey.getId), a pack level by its
     * id in the puzzles asset.
     */
    private Puzzle findPuzzle(SavedGame saved) {
        String id = saved.puzzleId;
        if ((saved.bitField & 4) != 0) {
            String[] options = id.split("-");
            return new PuzzleKey(Integer.parseInt(options[1]), Integer.parseInt(options[2]), 1);
        }
        return PackPuzzle.find(game.puzzles, id);
    }

    /** A board as PlayScreen saves it: one string a row, each word by its first cell. */
    public static Board toBoard(SavedBoard saved) {
        char[][] grid = new char[saved.rows.size()][];
        for (int row = 0; row < grid.length; row++) {
            grid[row] = saved.rows.get(row).toCharArray();
        }
        Board.PlacedWord[] words = new Board.PlacedWord[saved.words.size()];
        for (int i = 0; i < words.length; i++) {
            SavedBoard.Word word = saved.words.get(i);
            words[i] = new Board.PlacedWord(word.x, word.y, word.letters.toCharArray(), word.word);
        }
        return new Board(grid, words);
    }
}
