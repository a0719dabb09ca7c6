package app.model;

/** A cell of the board: column x, row y. */
public final class Cell {
    public final int x;
    public final int y;

    public Cell(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
