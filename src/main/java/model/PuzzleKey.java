package model;

import game.GameScreen;

/**
 * The options of a quick game: difficulty (Difficulty.VALUES) and snake type (SnakeType). Equal
 * keys share the cached boards; each start plays a new board.
 */
public final class PuzzleKey extends Puzzle {
    public final int level;
    public final int mode;
    public final int count;

    public PuzzleKey(int level, int mode, int count) {
        this.level = level;
        this.mode = mode;
        this.count = count;
    }

    @Override
    public String getId() {
        return "quick-" + level + "-" + mode;
    }

    @Override
    public String getTitle(GameScreen game) {
        return game.context.getString(Difficulty.getNameRes(level)) + " - "
                + game.context.getString(SnakeType.getNameRes(mode));
    }

    @Override
    public Puzzle getNext() {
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
        return key.level == level && key.mode == mode && key.count == count;
    }

    @Override
    public int hashCode() {
        return (level * 31 + mode) * 31 + count;
    }
}
