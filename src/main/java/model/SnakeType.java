package model;

import androidx.fragment.app.f0_2;

import com.zalnonex.wordsnake.R;

/**
 * How a word may wind (values f0_2.b(3)): 1 in any direction, 2 without diagonal steps, 3 turning
 * at every letter.
 */
public final class SnakeType {
    private static final int[] NAMES = {
        R.string.snake_any, R.string.snake_square, R.string.snake_zigzag
    };

    public static int getNameRes(int snakeType) {
        return NAMES[f0_2.a(snakeType)];
    }
}
