package model;

import app.model.Word;

/** The path of a word on the board: its cells in order, first letter first. */
public final class Directions {
    public final Word[] steps;

    public Directions(Word[] steps) {
        this.steps = steps;
    }
}
