/*
 * Identifies a quick game by difficulty, snake type and count, and serves as the puzzle itself;
 * equals and hashCode let GameState find boards cached for an equal key.
 */
package model;

import game.GameContext;

/**
 * The options of a quick game: difficulty (Difficulty.VALUES) and snake type (SnakeType). Equal
 * keys share the cached boards; each start plays a new board.
 */
public final class PuzzleKey extends Puzzle {
    public final int difficulty;
    public final int snakeType;
    public final int count;

    public PuzzleKey(int difficulty, int snakeType, int count) {
        this.difficulty = difficulty;
        this.snakeType = snakeType;
        this.count = count;
    }

    @Override
    public String getId() {
        // Count is left out, so keys differing only in count share one best-time record:
        // difficulty 3 with snake type 2 gives quick-3-2.
        return "quick-" + difficulty + "-" + snakeType;
    }

    @Override
    public String getTitle(GameContext game) {
        return game.activity.getString(Difficulty.getNameRes(difficulty)) + " - "
                + game.activity.getString(SnakeType.getNameRes(snakeType));
    }

    @Override
    public Puzzle getNext() {
        // Returning the same key makes the next-puzzle button start another generated board with
        // unchanged options.
        return this;
    }

    @Override
    public boolean isFinal() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PuzzleKey)) {
            return false;
        }
        PuzzleKey key = (PuzzleKey) other;
        return key.difficulty == difficulty && key.snakeType == snakeType && key.count == count;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields equals compares, so equal keys hash alike: difficulty 2,
        // snake type 1, count 4 gives (2*31+1)*31+4 = 1957.
        return (difficulty * 31 + snakeType) * 31 + count;
    }
}
