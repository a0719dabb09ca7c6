package model;

import app.state.GridHolder;

/**
 * A grid of letters, stored row-first, and the words placed on it. A word keeps its start cell;
 * its path is found on the grid.
 */
public final class Board extends GridHolder {

    public static final class PlacedWord {
        /** Column of the first letter. */
        public final int x;
        /** Row of the first letter. */
        public final int y;
        public final char[] letters;
        /** The word as shown, e.g. ICE-CREAM for the letters ICECREAM. */
        public final String word;

        public PlacedWord(int x, int y, char[] letters, String word) {
            this.x = x;
            this.y = y;
            this.letters = letters;
            this.word = word;
        }
    }

    public final PlacedWord[] words;

    public Board(char[][] grid, PlacedWord[] words) {
        super(grid);
        this.words = words;
    }
}
