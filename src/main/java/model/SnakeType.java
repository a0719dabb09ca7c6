package model;

import app.util.IntEnums;

import com.zalnonex.wordsnake.R;

/**
 * How a word may wind (values IntEnums.values(3)): 1 in any direction, 2 without diagonal steps, 3 turning
 * at every letter.
 */
public final class SnakeType {
    private static final int[] NAMES = {
        R.string.snake_any, R.string.snake_square, R.string.snake_zigzag
    };

    public static int getNameRes(int snakeType) {
        return NAMES[IntEnums.ordinal(snakeType)];
    }
}
