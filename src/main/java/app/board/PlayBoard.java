package app.board;

import app.model.Cell;
import game.GameContext;
import model.Board;
import model.CellPath;
import model.GameState;
import model.Level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;

/**
 * The board of the game being played. Touching a cell and dragging over its neighbours selects
 * letters along a path (dragging back over the previous cell takes the last one back); the
 * selection goes to the GameState's letters, with the words it may still become while hints are
 * on. Letting go on a word still to find, traced from its first cell, makes it a snake in the
 * next colour; the last word finishes the puzzle.
 */
public final class PlayBoard extends BoardActor {

    public static final Color[] snakeColors = {
            new Color(0x4caf50ff), new Color(0x2196f3ff), new Color(0xe91e63ff),
            new Color(0x9c27b0ff), new Color(0x00bcd4ff), new Color(0xff5722ff)};

    public static final Color selectionColor = new Color(0xffeb3bff);

    public final GameState state;
    public final Level level;
    public final Array<Cell> selection = new Array<Cell>();
    public final FboLayer layer;

    public PlayBoard(GameContext game) {
        super(game, game.state.level.board);
        this.state = game.state;
        this.level = state.level;
        this.layer = new FboLayer(game, graphics.batch(), getProjection(), 0.6F) {
            @Override
            public void drawContent() {
                for (Level.Snake snake : level.foundWords) {
                    drawPath(new Array<Cell>(snake.path.steps), snake.color);
                }
                drawPath(selection, selectionColor);
            }
        };
        addActor(layer);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (pointer != 0 || state.isFinished()) {
                    return false;
                }
                // The clock runs while the player is playing (PlayScreen)
                state.startTime = System.currentTimeMillis();
                select(cellAt(x, y, 0.5F));
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                select(cellAt(x, y, 0.4F));
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                release();
            }
        });
    }

    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        layer.resize(getWidth(), getHeight(), scale);
    }

    /** Adds a neighbour of the last cell to the selection, or takes the last cell back. */
    public void select(Cell cell) {
        if (cell == null) {
            return;
        }
        int size = selection.size;
        if (size > 0) {
            Cell last = selection.peek();
            int index = indexOf(cell);
            if (size > 1 && index == size - 2) {
                selection.pop();
                selectionChanged();
                return;
            }
            if (index >= 0 || Math.abs(last.x - cell.x) > 1 || Math.abs(last.y - cell.y) > 1) {
                return;
            }
        }
        selection.add(cell);
        selectionChanged();
        if (state.listener != null) {
            state.listener.letterSelected();
        }
    }

    private int indexOf(Cell cell) {
        for (int i = 0; i < selection.size; i++) {
            Cell selected = selection.get(i);
            if (selected.x == cell.x && selected.y == cell.y) {
                return i;
            }
        }
        return -1;
    }

    private void selectionChanged() {
        char[] letters = new char[selection.size];
        for (int i = 0; i < letters.length; i++) {
            Cell cell = selection.get(i);
            letters[i] = board.charAt(cell.x, cell.y);
        }
        state.letters = letters;
        state.words.clear();
        if (app.hintEnabled) {
            Cell first = selection.first();
            for (Board.PlacedWord word : board.words) {
                if (word.x == first.x && word.y == first.y && !level.isFound(word)
                        && new String(word.letters).startsWith(new String(letters))) {
                    state.words.add(word);
                }
            }
        }
        layer.invalidate();
    }

    /** Ends the selection: a word still to find, traced from its first cell, is found. */
    public void release() {
        Level.Snake found = null;
        if (selection.size > 0) {
            Cell first = selection.first();
            for (Board.PlacedWord word : board.words) {
                if (word.x == first.x && word.y == first.y && !level.isFound(word)
                        && new String(word.letters).equals(new String(state.letters))) {
                    Color color = snakeColors[level.foundWords.size % snakeColors.length];
                    found = new Level.Snake(word, color, new CellPath(selection.toArray(Cell.class)));
                    level.foundWords.add(found);
                    break;
                }
            }
        }
        selection.clear();
        state.letters = null;
        state.words.clear();
        layer.invalidate();
        if (found != null) {
            if (state.listener != null) {
                state.listener.wordFound(found);
            }
            if (state.isFinished()) {
                state.finish();
            }
        }
    }
}
