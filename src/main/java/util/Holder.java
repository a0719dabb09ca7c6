/*
 * Serializable box for one value; toString shows the value, or "null" when it is null.
 */
package util;

import java.io.Serializable;

public final class Holder<T extends Object>
implements Serializable {
	public final T value;

	public Holder(T t) {
		this.value = t;
	}

	@Override public final String toString() {
		return String.valueOf(value);
	}
}
