package model;

import app.state.Scored;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

/** A puzzle being played on its board: the words found so far and the time spent (elapsed). */
public final class Level extends Scored {

    /** A found word as drawn on the board: its colour and the cells of its path. */
    public static final class Snake {
        public final Board.PlacedWord word;
        public final Color color;
        public final CellPath path;

        public Snake(Board.PlacedWord word, Color color, CellPath path) {
            this.word = word;
            this.color = color;
            this.path = path;
        }
    }

    /** The votes for going on to the next puzzle, which the pause popup shows. */
    public static final class Votes {
        public int count;
    }

    public final Puzzle puzzle;
    public final Board board;
    public final Array<Snake> foundWords = new Array<Snake>();
    public final Votes votes = new Votes();
    public boolean hidden;

    public Level(Puzzle puzzle, Board board) {
        this.puzzle = puzzle;
        this.board = board;
    }

    /** Whether the word is found; the board and the word list ask. */
    public boolean isFound(Board.PlacedWord word) {
        for (Snake snake : foundWords) {
            if (snake.word == word) {
                return true;
            }
        }
        return false;
    }
}
