package model;

/** A finished puzzle: its level and the seconds it took. */
public final class Result {
    public final Puzzle puzzle;
    public final long seconds;
    public final Level level;

    public Result(Puzzle puzzle, long seconds, Level level) {
        this.puzzle = puzzle;
        this.seconds = seconds;
        this.level = level;
    }
}
