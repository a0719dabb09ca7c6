package model;

import game.GameContext;

/** Something to play: a generated quick game (PuzzleKey) or a level of a pack. */
public abstract class Puzzle {

    /** The key of the puzzle's best time and saved game. */
    public abstract String getId();

    public abstract String getTitle(GameContext game);

    /** The puzzle that the next-puzzle buttons start. */
    public abstract Puzzle getNext();

    /** True when there is no next puzzle. */
    public abstract boolean isFinal();

    /** True on a result that completes a whole pack. */
    public boolean isCategory() {
        return false;
    }

    /** The puzzle's fixed board, or null when the board is generated. */
    public Board getBoard() {
        return null;
    }
}
