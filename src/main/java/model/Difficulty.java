/*
 * Maps each quick-game difficulty to the string resource of its name, taking it from a six-entry
 * table indexed by the difficulty's ordinal.
 */
package model;

import app.util.IntEnums;

import com.zalnonex.wordsnake.R;

/** Quick-game difficulties, 1 to 6 (PuzzleGenerator: grids of 5x5 to 10x10). */
public final class Difficulty {
    public static final int[] VALUES = IntEnums.values(6);

    private static final int[] NAMES = {
        R.string.difficulty_easy, R.string.difficulty_normal, R.string.difficulty_hard,
        R.string.difficulty_expert, R.string.difficulty_master, R.string.difficulty_insane
    };

    public static int getNameRes(int difficulty) {
        // An ordinal outside 0 to 5 makes the array access throw ArrayIndexOutOfBoundsException.
        return NAMES[IntEnums.ordinal(difficulty)];
    }
}
