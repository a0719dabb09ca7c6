/*
 * Single-method callback receiving one value of type T.
 */
package app.common;

public interface ValueCallback<T> {
	public void accept(T val);
}
