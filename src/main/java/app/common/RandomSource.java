/*
 * Holds one process-wide java.util.Random shared by all callers.
 */
package app.common;

import java.util.Random;

public final class RandomSource {
	public final static Random random = new Random();
}
