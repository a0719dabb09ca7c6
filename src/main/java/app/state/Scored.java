/*
 * Holds one mutable float, elapsed, with no behaviour of its own.
 */
package app.state;

public class Scored {
	public float elapsed;
}
