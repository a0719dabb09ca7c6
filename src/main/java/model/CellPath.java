package model;

import app.model.Cell;

/** The path of a word on the board: its cells in order, first letter first. */
public final class CellPath {
    public final Cell[] steps;

    public CellPath(Cell[] steps) {
        this.steps = steps;
    }
}
