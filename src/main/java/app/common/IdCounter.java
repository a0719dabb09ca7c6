/*
 * Mutable int holder whose value starts at 1.
 */
package app.common;

public final class IdCounter {

	public int value = 1;

}
